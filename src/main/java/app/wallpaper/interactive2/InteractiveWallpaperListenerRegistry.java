/*
 * Contract for requesting interactive wallpaper content per placement, reading its current state,
 * and subscribing to state changes reported by wallpaper id and placement.
 */
package app.wallpaper.interactive2;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;

import org.jetbrains.annotations.NotNull;

public interface InteractiveWallpaperListenerRegistry {

  void addListener(@NotNull WallpaperStatusListener listener);

  void removeListener(@NotNull WallpaperStatusListener listener);

  /**
   * Starts loading; progress arrives later through registered listeners rather than as a return
   * value.
   */
  void requestContent(@NotNull InteractiveWallpaper interactiveWallpaper,
      @NotNull WallpaperContentPlacement placement);

  WallpaperStateInfo getStatus(@NotNull InteractiveWallpaper interactiveWallpaper,
      @NotNull WallpaperContentPlacement placement);

  interface WallpaperStatusListener {
    void onWallpaperStatusChanged(@NotNull String wallpaperId,
        @NotNull WallpaperContentPlacement wallpaperContentPlacement, @NotNull DownloadState status);
  }
}
