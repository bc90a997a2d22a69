/*
 * Contract for live wallpaper content: start a download per placement, read its current state, and
 * subscribe to state changes through StatusListener, whose callback receives the wallpaper id,
 * placement and new state.
 */
package app.livewallpaper;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;

public interface LiveWallpaperRepository {

    public interface StatusListener {
        void onStatusChanged(String str, WallpaperContentPlacement wallpaperContentPlacement, DownloadState downloadState);
    }

    void addListener(StatusListener statusListener);

    void download(LiveWallpaper liveWallpaper, WallpaperContentPlacement wallpaperContentPlacement);

    WallpaperStateInfo getState(LiveWallpaper liveWallpaper, WallpaperContentPlacement wallpaperContentPlacement);

    void removeListener(StatusListener statusListener);
}
