/*
 * Catalog navigation calls: back, opening a wallpaper or a category, and registering the data
 * listener.
 */
package app.catalog;

public interface CatalogNavigator {

  void onBack();

  void onWallpaperOpened(String categoryId, String wallpaperId);

  void setListener(CatalogDataListener listener);

  void onCategoryOpened(String categoryId);
}
