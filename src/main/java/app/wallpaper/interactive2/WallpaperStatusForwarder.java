/*
 * Relays every loader state change, unchanged, to each listener in the manager's list, in the
 * order they were added.
 */
package app.wallpaper.interactive2;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;

import org.jetbrains.annotations.NotNull;

/** Forwards status changes from the content loader to the manager's listeners. */
public final class WallpaperStatusForwarder implements WallpaperContentLoader.ContentLoadListener {

  /**
   * The manager's list is read anew on every call, so listeners added or removed later take effect
   * from the next change.
   */
  public final InteractiveWallpaperManager manager;

  public WallpaperStatusForwarder(InteractiveWallpaperManager manager) {
    this.manager = manager;
  }

  @Override
  public void onStateChanged(@NotNull String wallpaperId,
      @NotNull WallpaperContentPlacement wallpaperContentPlacement, @NotNull DownloadState status) {
    for (InteractiveWallpaperListenerRegistry.WallpaperStatusListener listener : manager.listeners) {
      listener.onWallpaperStatusChanged(wallpaperId, wallpaperContentPlacement, status);
    }
  }
}
