/*
 * Exposes the WallpaperLogic held by the implementing object.
 */
package wallpaper.ui;

public interface WallpaperLogicOwner {
    WallpaperLogic getWallpaperLogic();
}
