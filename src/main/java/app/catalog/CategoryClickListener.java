/*
 * Forwards a click on a category row's see-all button to the captured action listener, passing the
 * captured category's id. If the listener is null, the click does nothing.
 */
package app.catalog;

import android.view.View;

import app.wallpaper.path.WallpaperCategory;

public final class CategoryClickListener implements View.OnClickListener {

  public final CategoryAdapter.CategoryActionListener listener;
  public final WallpaperCategory category;

  @Override
  public final void onClick(View v) {
    CategoryAdapter.CategoryActionListener listener = this.listener;
    if(listener != null) {
      listener.onSeeAllClicked(this.category.categoryId);
    }
  }

  public CategoryClickListener(CategoryAdapter.CategoryActionListener listener, WallpaperCategory category) {
    this.listener = listener;
    this.category = category;
  }
}
