package app.wallpaper.path;

import android.content.pm.PackageManager;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;

/**
 * Only getTypeFolder declares PackageManager.NameNotFoundException, a checked exception that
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
     * Provide the data folder of the wallpaper type.
     */
    public String getTypeFolder(WallpaperType forType) throws PackageManager.NameNotFoundException;

    /**
     * Provide the fullscreen file path of the wallpaper.
     */
    public String getFullscreenPath(Wallpaper wallpaper);
}
