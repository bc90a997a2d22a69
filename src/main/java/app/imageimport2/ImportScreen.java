/*
 * View-side operations the import presenter calls on its attached screen.
 */
package app.imageimport2;

import java.util.List;

public interface ImportScreen {
  void finishSelectionMode();

  void setEditMenuVisible(boolean visible);

  void showImagePaths(List<String> imageImportPaths);

  void enterSelectionMode();

  void openWallpaperScreen(String wallpaperId);

  void reloadImages();
}
