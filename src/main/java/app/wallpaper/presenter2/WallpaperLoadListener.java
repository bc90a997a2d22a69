/*
 * A Glide request listener that reports the outcome of a bitmap load to the presenter of the held
 * WallpaperView. A successful load passes the model as a wallpaper id, and a failed one logs the
 * exception and passes the model as a preview id.
 */
package app.wallpaper.presenter2;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

public final class WallpaperLoadListener implements RequestListener<Bitmap> {

  public final WallpaperView wallpaperView;

  @Override
  public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
      boolean isFirstResource) {
    Bitmap bitmap = resource;
    // The model is forwarded only when it is a String; any other model type arrives as null.
    WallpaperView.getPresenterOf(wallpaperView)
        .setWallpaperId(model instanceof String ? (String) model : null);
    // Returning false lets Glide go on and deliver the result to the target itself.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target,
      boolean isFirstResource) {
    Log.e("WallpaperView", "Loading image Failed with exception : " + exception);
    WallpaperView.getPresenterOf(wallpaperView)
        .setPreviewId(model instanceof String ? (String) model : null);
    return false;
  }

  public WallpaperLoadListener(WallpaperView wallpaperView) {
    this.wallpaperView = wallpaperView;
  }
}
