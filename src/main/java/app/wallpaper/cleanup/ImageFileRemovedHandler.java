/*
 * Reacts to an imported image file being deleted by rebuilding a StaticImportedWallpaper from its
 * internal storage path and checking three stores reached through the shared WallpaperCleanup. The
 * three checks run independently and in order: favorites, then fentaNixManager, then the catalog.
 */
package app.wallpaper.cleanup;

import app.imageimport.ImageImportSource;
import app.wallpaper.staticimport.StaticImportedWallpaper;

import org.jetbrains.annotations.NotNull;

/**
 * Removes a deleted imported image from favorites and the auto-changer, and refreshes the
 * catalog when it matches.
 */
public final class ImageFileRemovedHandler
    implements ImageImportSource.ImportCallback {

  public final WallpaperCleanup cleanup;

  public ImageFileRemovedHandler(WallpaperCleanup cleanup) {
    this.cleanup = cleanup;
  }

  @Override
  public void onImageDeleted(@NotNull String imageFilePath) {
    StaticImportedWallpaper wallpaper =
        StaticImportedWallpaper.fromInternalStoragePath(imageFilePath);
    // Each removal is guarded by a contains check, so a path for an image that was never added
    // leaves that store untouched.
    if (cleanup.favoriteManager.containsWallpaper(wallpaper)) {
      cleanup.favoriteManager.deleteWallpaper(wallpaper);
    }
    if (cleanup.fentaNixManager.containsWallpaper(wallpaper)) {
      cleanup.fentaNixManager.removeWallpaper(wallpaper);
    }
    if (cleanup.catalogProvider.matches(wallpaper)) {
      cleanup.catalogProvider.refresh();
    }
  }
}
