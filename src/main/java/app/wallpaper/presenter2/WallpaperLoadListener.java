package app.wallpaper.presenter2;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

/**
 * Forwards image load results to the view's presenter; both callbacks always return false.
 */
public final class WallpaperLoadListener implements g.c.a.q.d {

  public final WallpaperView wallpaperView;

  @Override
  public boolean a(Object resource, Object model, g.c.a.q.h.h target, g.c.a.m.a dataSource,
      boolean isFirstResource) {
    Bitmap bitmap = (Bitmap) resource;
    // A model that is not a String is passed on as a null id.
    WallpaperView.getPresenterOf(wallpaperView)
        .setWallpaperId(model instanceof String ? (String) model : null);
    return false;
  }

  @Override
  public boolean b(g.c.a.m.u.r exception, Object model, g.c.a.q.h.h target,
      boolean isFirstResource) {
    Log.e("WallpaperView", "Loading image Failed with exception : " + exception);
    // On failure the model goes to setPreviewId instead of setWallpaperId.
    WallpaperView.getPresenterOf(wallpaperView)
        .setPreviewId(model instanceof String ? (String) model : null);
    return false;
  }

  public WallpaperLoadListener(WallpaperView wallpaperView) {
    this.wallpaperView = wallpaperView;
  }
}
