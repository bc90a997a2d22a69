/*
 * Forwards a click on a wallpaper thumbnail to the captured list listener as that wallpaper's id,
 * read at click time from the captured Wallpaper; a null listener makes the click do nothing.
 */
package app.catalog;

import android.view.View;

import app.wallpaper.model.Wallpaper;

public final class WallpaperClickListener implements View.OnClickListener {

  public final WallpaperListAdapter.WallpaperListListener listener;
  public final Wallpaper wallpaper;

  @Override
  public final void onClick(View v) {
    WallpaperListAdapter.WallpaperListListener listener = this.listener;
    if(listener != null) {
      listener.onWallpaperClicked(this.wallpaper.wallpaperId);
    }
  }

  public WallpaperClickListener(WallpaperListAdapter.WallpaperListListener listener, Wallpaper wallpaper) {
    this.listener = listener;
    this.wallpaper = wallpaper;
  }
}
