package app.wallpaper.download;

import app.wallpaper.model.Wallpaper;

/**
 * Holds only the WallpaperContent it is given.
 */
public final class WallpaperDownloadHolder {

    public final WallpaperContent repository;

    public WallpaperDownloadHolder(Wallpaper wallpaper, WallpaperContentPlacement wallpaperContentPlacement, WallpaperContent repository) {
        this.repository = repository;
    }
}
