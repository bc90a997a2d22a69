/*
 * Implements the import screen on top of an import fragment. Selection-mode and image-list calls
 * go to the fragment's communicator, reloads go to its import view, and the edit item is shown or
 * hidden when it can be found. Opening a wallpaper starts the wallpaper activity with the import
 * origin and the given id.
 */
package app.imageimport2;

import android.content.Context;
import android.view.MenuItem;

import app.wallpaper.screen.WallpaperOrigin;

import com.ralvalor.android.apps.wallpaper.import_.ImportFragment;
import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;
import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import java.util.List;

public final class ImportFragmentScreen implements ImportScreen {
  public final ImportFragment fragment;

  @Override
  public void finishSelectionMode() {
    ImportFragment.getCalledCommunicatorOf(fragment).finishSelectionMode();
  }

  @Override
  public void setEditMenuVisible(boolean visible) {
    // When no edit item is found, the visibility request is dropped without error.
    MenuItem item = ImportFragment.findEditMenuItem(fragment);
    if (item != null) item.setVisible(visible);
  }

  @Override
  public void showImagePaths(List<String> imageImportPaths) {
    ImportFragment.getCalledCommunicatorOf(fragment).setImages(imageImportPaths);
  }

  @Override
  public void enterSelectionMode() {
    ImportFragment.getCalledCommunicatorOf(fragment).enterSelectionMode();
  }

  @Override
  public void openWallpaperScreen(String wallpaperId) {
    // getContext returns null while the fragment is detached, so calling this then throws
    // NullPointerException and starts no activity.
    Context context = fragment.getContext();
    if (context == null) throw new NullPointerException();
    WallpaperScreenActivity.Companion.start(context, WallpaperOrigin.IMPORT, wallpaperId, null);
  }

  @Override
  public void reloadImages() {
    // The import view's refresh asks its presenter to reload the images.
    ImageImportView importView = (ImageImportView) fragment.imageImportViewDelegate.getValue();
    importView.refresh();
  }

  public ImportFragmentScreen(ImportFragment fragment) {
    this.fragment = fragment;
  }
}
