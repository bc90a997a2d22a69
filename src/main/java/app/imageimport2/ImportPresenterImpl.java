/*
 * Drives the import screen. It stores image-path changes and shows or hides the edit item
 * depending on whether images exist. It treats only cropped images as importable, logs analytics
 * for user actions, and opens a chosen image as a static imported wallpaper. Attaching a screen
 * registers listeners on the content-type, path-store and crop managers and shows the stored
 * paths; detaching removes the same listeners and clears the screen. Methods that touch the screen
 * throw NullPointerException when none is attached.
 */
package app.imageimport2;

import java.util.List;

import app.analytics.AnalyticsSender;
import app.home.navigation.HomeContentTypeManager;
import app.wallpaper.crop.CropManager;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;
import app.wallpaper.staticimport.StaticImportedWallpaper;

public final class ImportPresenterImpl implements ImportPresenter {
  public final AnalyticsSender eventSender;
  public final ImportPathStore imagePathStore;
  public final CropManager cropManager;
  public final HomeContentTypeManager contentTypeManager;
  /**
   * Built once in the constructor, so the instances added on attach are the same ones removed on
   * detach.
   */
  public final ImportPresenterCallback contentTypeListener;
  public final ImportCropCallback cropListener;
  /**
   * Store changes reach only this empty listener, so the presenter does not react to them.
   */
  public final EmptyImagePathsListener emptyListener;
  public ImportScreen screen;
  /**
   * Whether the edit item should be visible; refreshEditVisibility applies it again.
   */
  public boolean hasImages;

  @Override
  public void onImagePathsChanged(List<String> imagePaths) {
    // The paths are saved first, and store listeners are notified during the save, before the flag
    // changes. An empty list hides the edit item: [] gives hasImages false.
    imagePathStore.setImagePaths(imagePaths);
    hasImages = !imagePaths.isEmpty();
    ImportScreen importScreen = screen;
    if (importScreen == null) throw new NullPointerException();
    importScreen.setEditMenuVisible(hasImages);
  }

  @Override
  public void setCanEdit(boolean canEdit) {
    // Sets the flag directly, whatever the stored paths are.
    hasImages = canEdit;
    ImportScreen importScreen = screen;
    if (importScreen == null) throw new NullPointerException();
    importScreen.setEditMenuVisible(canEdit);
  }

  @Override
  public boolean isImageImportable(String imagePath) {
    return cropManager.isCropped(imagePath);
  }

  @Override
  public void openImage(String imagePath) {
    Wallpaper wallpaper = StaticImportedWallpaper.fromInternalStoragePath(imagePath);
    String wallpaperId = wallpaper.wallpaperId;
    String wallpaperName = wallpaper.wallpaperName;
    WallpaperType wallpaperType = WallpaperType.STATIC_IMPORTED;
    // The event is logged before the screen check, so it is sent even when no screen is attached
    // and the call then throws.
    eventSender.logSource(AnalyticsSender.ScreenName.IMPORT, wallpaperId, wallpaperName, wallpaperType);
    ImportScreen importScreen = screen;
    if (importScreen == null) throw new NullPointerException();
    importScreen.openWallpaperScreen(wallpaperId);
  }

  @Override
  public void attachScreen(ImportScreen screen) {
    // The screen is set before any listener is registered, so a callback that arrives after
    // registration finds a screen.
    this.screen = screen;
    contentTypeManager.addListener(contentTypeListener);
    imagePathStore.addListener(emptyListener);
    cropManager.addListener(cropListener);
    List<String> imagePaths = imagePathStore.getImagePaths();
    ImportScreen importScreen = this.screen;
    if (importScreen == null) throw new NullPointerException();
    importScreen.showImagePaths(imagePaths);
  }

  @Override
  public void detachScreen() {
    // Listeners are removed before the screen is cleared, so their callbacks cannot reach a null
    // screen after detach.
    contentTypeManager.removeListener(contentTypeListener);
    imagePathStore.removeListener(emptyListener);
    cropManager.removeListener(cropListener);
    screen = null;
  }

  /**
   * Changes to selection mode are ignored.
   */
  @Override
  public void onSelectionModeChanged(boolean active) {}

  @Override
  public void onAllImagesDeleted() {
    eventSender.logImportRemoveAllConfirmed();
  }

  @Override
  public void onSelectedImagesDeleted() {
    eventSender.logImportRemoveSelectedConfirmed();
  }

  @Override
  public void onAddImageClicked() {
    eventSender.logImportFabClick();
  }

  @Override
  public void onEditClicked() {
    // Logs the event before the screen check, like openImage.
    eventSender.logImportEdit();
    ImportScreen importScreen = screen;
    if (importScreen == null) throw new NullPointerException();
    importScreen.enterSelectionMode();
  }

  @Override
  public void refreshEditVisibility() {
    ImportScreen importScreen = screen;
    if (importScreen == null) throw new NullPointerException();
    importScreen.setEditMenuVisible(hasImages);
  }

  /**
   * Only stores dependencies and builds the listener objects; nothing is registered until
   * attachScreen.
   */
  public ImportPresenterImpl(
      AnalyticsSender appEventSender,
      ImportPathStore imageImportOrderManager,
      CropManager cropManager,
      HomeContentTypeManager homeContentTypeManager
  ) {
    this.eventSender = appEventSender;
    this.imagePathStore = imageImportOrderManager;
    this.cropManager = cropManager;
    this.contentTypeManager = homeContentTypeManager;
    contentTypeListener = new ImportPresenterCallback(this);
    cropListener = new ImportCropCallback(this);
    emptyListener = new EmptyImagePathsListener();
  }
}
