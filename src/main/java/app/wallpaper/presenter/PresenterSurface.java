/*
 * Gives wallpaper logic access to the presenter's surface holder and lets it switch the surface
 * between video and non-video modes.
 */
package app.wallpaper.presenter;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperSurface;

public final class PresenterSurface implements WallpaperSurface {

  public final WallpaperPresenter presenter;

  @Override
  public void setVisible(boolean isVideo) {
    int format = isVideo ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;

    SurfaceHolder surfaceHolder = presenter.surfaceHolder;
    // Both methods throw a KotlinNullPointerException if they are called before onSurfaceCreated
    // has stored a holder.
    WallpaperPresenter.ViewHelper.requireNonNull(
      WallpaperPresenter.helper, surfaceHolder, "setIsVideo with null surfaceHolder");
    surfaceHolder.setFormat(format);

    // Recording the type makes drawContainer skip drawing the view while the surface shows video.
    presenter.surfaceType = isVideo ? WallpaperLogic.MediaType.VIDEO :
      WallpaperLogic.MediaType.NOT_VIDEO;

  }

  @Override
  public SurfaceHolder getSurfaceHolder() {
    SurfaceHolder surfaceHolder = presenter.surfaceHolder;
    WallpaperPresenter.ViewHelper.requireNonNull(
      WallpaperPresenter.helper, surfaceHolder, "getSurfaceHolder with null surfaceHolder");
    return surfaceHolder;
  }

  public PresenterSurface(WallpaperPresenter presenter) {
    this.presenter = presenter;
  }
}
