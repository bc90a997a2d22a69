/*
 * Adapts the nested wallpaper list's callbacks to the category-level listener, adding the id of
 * the row's category that the nested list's wallpaper clicks don't carry.
 */
package app.catalog;

import app.wallpaper.path.WallpaperCategory;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListListener implements WallpaperListAdapter.WallpaperListListener {

  public final CategoryAdapter.CategoryActionListener listener;
  public final WallpaperCategory category;

  @Override
  public void onWallpaperClicked(String wallpaperId) {
    if(wallpaperId == null) {
      Intrinsics.checkNotNullParameter(null, "wallpaperId");
      throw null;
    } else {
      CategoryAdapter.CategoryActionListener listener = this.listener;
      if(listener != null) {
        listener.onWallpaperClicked(this.category.categoryId, wallpaperId);
      }
    }
  }

  @Override
  public void onSeeMoreClicked(String categoryId) {
    if(categoryId == null) {
      Intrinsics.checkNotNullParameter(null, "categoryId");
      throw null;
    } else {
      CategoryAdapter.CategoryActionListener listener = this.listener;
      if(listener != null) {
        listener.onSeeAllClicked(categoryId);
      }
    }
  }

  public CategoryListListener(CategoryAdapter.CategoryActionListener listener, WallpaperCategory category) {
    this.listener = listener;
    this.category = category;
  }
}
