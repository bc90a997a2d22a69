/*
 * Forwards a click on the trailing item of a category's wallpaper list to the captured list
 * listener with the captured category id; a null listener makes the click do nothing.
 */
package app.catalog;

import android.view.View;

public final class SeeMoreClickListener implements View.OnClickListener {

  public final WallpaperListAdapter.WallpaperListListener listener;
  public final String categoryId;

  public SeeMoreClickListener(WallpaperListAdapter.WallpaperListListener listener, String categoryId) {
    this.listener = listener;
    this.categoryId = categoryId;
  }

  @Override
  public final void onClick(View v) {
    WallpaperListAdapter.WallpaperListListener listener = this.listener;
    if(listener != null) {
      listener.onSeeMoreClicked(this.categoryId);
    }
  }
}
