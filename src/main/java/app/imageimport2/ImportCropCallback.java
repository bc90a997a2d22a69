package app.imageimport2;

import app.wallpaper.crop.CropManager;

/**
 * Reloads the import view's images after a crop. It requires an attached screen.
 */
public final class ImportCropCallback implements CropManager.CropListener {
  public final ImportPresenterImpl presenter;

  @Override
  public void onCropped(String imagePath) {
    ImportScreen importScreen = presenter.screen;
    // The presenter registers this only between attach and detach, and it throws if called outside
    // that window.
    if (importScreen == null) throw new NullPointerException();
    importScreen.reloadImages();
  }

  public ImportCropCallback(ImportPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
