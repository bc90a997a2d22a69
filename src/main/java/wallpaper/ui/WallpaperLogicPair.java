/*
 * Immutable pair of a WallpaperEvents controller and a WallpaperSurface, passed to
 * WallpaperLogic.attach.
 */
package wallpaper.ui;

public final class WallpaperLogicPair {
    public final WallpaperEvents logic;
    public final WallpaperSurface surface;
    public WallpaperLogicPair(WallpaperEvents logic, WallpaperSurface surface) {
        this.logic = logic;
        this.surface = surface;
    }
}
