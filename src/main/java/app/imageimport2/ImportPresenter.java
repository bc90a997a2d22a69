/*
 * Contract between the import screen and its presenter: attachScreen hands over an ImportScreen
 * and detachScreen drops it, while the other methods relay list changes, selection, deletion and
 * button events.
 */
package app.imageimport2;

import java.util.List;

/**
 * Presenter of the import screen, built by ImportFragment.
 */
public interface ImportPresenter {
  void onImagePathsChanged(List<String> imagePaths);

  void setCanEdit(boolean canEdit);

  boolean isImageImportable(String imagePath);

  void openImage(String imagePath);

  void attachScreen(ImportScreen screen);

  void detachScreen();

  void onSelectionModeChanged(boolean active);

  void onAllImagesDeleted();

  void onSelectedImagesDeleted();

  void onAddImageClicked();

  void onEditClicked();

  void refreshEditVisibility();
}
