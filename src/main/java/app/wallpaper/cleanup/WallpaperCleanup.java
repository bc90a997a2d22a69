/*
 * Bundles the repositories that must forget a deleted imported image and wires them to the import
 * source. runCleanup registers an ImageFileRemovedHandler, which reads this object's public fields
 * on each deletion, so deletions reported before runCleanup is called reach no handler from this
 * class.
 */
package app.wallpaper.cleanup;

import app.fentanix.screen.WallpaperRepository;
import app.favorite.WallpapersStore;
import app.imageimport.ImageImportSource;

import org.jetbrains.annotations.NotNull;

public final class WallpaperCleanup implements CleanupTask {

  public final WallpaperRepository fentaNixManager;
  public final WallpapersStore favoriteManager;
  public final ImageImportSource imageImportDeleter;
  public final app.wallpaper.path.WallpaperRepository catalogProvider;

  public WallpaperCleanup(
      @NotNull WallpaperRepository fentaNixManager,
      @NotNull WallpapersStore favoriteManager,
      @NotNull ImageImportSource imageImportDeleter,
      @NotNull app.wallpaper.path.WallpaperRepository catalogProvider) {
    this.fentaNixManager = fentaNixManager;
    this.favoriteManager = favoriteManager;
    this.imageImportDeleter = imageImportDeleter;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public void runCleanup() {
    imageImportDeleter.addListener(new ImageFileRemovedHandler(this));
  }
}
