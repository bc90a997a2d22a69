/*
 * Groups a category id with its wallpapers; the constructor stores the given list uncopied, and
 * getWallpapers returns a fresh ArrayList on each call, so changes to that result never reach the
 * stored list.
 */
package app.wallpaper.path;

import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperCategory {
    public final String categoryId;
    public final List<Wallpaper> wallpapers;

    public final List<Wallpaper> getWallpapers() {
        return new ArrayList<>(this.wallpapers);
    }

    public WallpaperCategory(String categoryId, List<? extends Wallpaper> wallpapers) {
        this.categoryId = categoryId;
        this.wallpapers = (List<Wallpaper>)wallpapers;
    }
}
