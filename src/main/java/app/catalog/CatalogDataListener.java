/*
 * Callbacks that receive the catalog's category list, a category id paired with a wallpaper id, or
 * a single category id.
 */
package app.catalog;

import app.wallpaper.path.WallpaperCategory;

import java.util.List;

/**
 * Listener receiving the catalog data.
 */
public interface CatalogDataListener {

    void onCategoriesLoaded(List<WallpaperCategory> categories);

    void onWallpaperLoaded(String categoryId, String wallpaperId);

    void onCategoryLoaded(String categoryId);
}
