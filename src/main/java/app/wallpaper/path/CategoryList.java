/*
 * Wraps a list of wallpaper categories; the constructor keeps the caller's list as it is, while
 * getCategories hands out a copy.
 */
package app.wallpaper.path;

import java.util.ArrayList;
import java.util.List;

public final class CategoryList {
    public final List<WallpaperCategory> categories;

    public final List<WallpaperCategory> getCategories() {
        return new ArrayList<>(this.categories);
    }

    public CategoryList(List<WallpaperCategory> categories) {
        this.categories = categories;
    }
}
