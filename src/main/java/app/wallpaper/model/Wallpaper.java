/*
 * Base wallpaper holding an id and a name; each subclass reports its WallpaperType.
 */
package app.wallpaper.model;

public abstract class Wallpaper {

    public final String wallpaperId;
    public final String wallpaperName;

    public Wallpaper(String wallpaperId, String wallpaperName, WallpaperAccess wallpaperAccess) {
        this.wallpaperId = wallpaperId;
        this.wallpaperName = wallpaperName;
    }

    public abstract WallpaperType getType();
}
