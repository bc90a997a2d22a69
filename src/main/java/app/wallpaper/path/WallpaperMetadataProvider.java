package app.wallpaper.path;

import android.content.pm.PackageManager;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;

/**
 * Only getPackageLabel declares PackageManager.NameNotFoundException, a checked exception that
 * callers must handle; the other methods declare none.
 */
public interface WallpaperMetadataProvider {
    /**
     * Provide the name of the file on disk.
     */
    public String getFileName(Wallpaper wallpaper);

    /**
     * Provide the thumbnail file path of the wallpaper.
     */
    public String getThumbnailPath(Wallpaper wallpaper);

    /**
     * Provide the package label for the wallpaper type.
     */
    public String getPackageLabel(WallpaperType forType) throws PackageManager.NameNotFoundException;

    /**
     * Provide the fullscreen file path of the wallpaper.
     */
    public String getFullscreenPath(Wallpaper wallpaper);
}
