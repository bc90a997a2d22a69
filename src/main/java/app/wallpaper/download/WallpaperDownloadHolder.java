package app.wallpaper.download;

import app.wallpaper.model.Wallpaper;

/**
 * Holds only the DownloadState it is given.
 */
public final class WallpaperDownloadHolder {

    public final DownloadState state;

    public WallpaperDownloadHolder(Wallpaper wallpaper, WallpaperContentPlacement wallpaperContentPlacement, DownloadState state) {
        this.state = state;
    }
}
