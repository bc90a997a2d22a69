package app.wallpaper.path;

import app.wallpaper.model.Wallpaper;

/**
 * A basic interface to provide URLs for the different types of [Wallpaper]s.
 */
public interface WallpaperUrlProvider {
    /**
     * Provide a URL of the wallpaper in full screen
     */
    public String getFullscreenUrl(Wallpaper wallpaper);

    /**
     * Provide a [URL] of the wallpaper to download
     */
    public String getDownloadUrl(Wallpaper wallpaper);

    /**
     * Provide a [URL] of the thumbnail
     */
    public String getThumbnailUrl(Wallpaper wallpaper);
}
