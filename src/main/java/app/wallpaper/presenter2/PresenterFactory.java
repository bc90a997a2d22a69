/*
 * A zero-argument function that gets a WallpaperViewPresenter for the held wallpaperView by
 * passing each invoke to WallpaperView.createPresenter; it keeps no result of its own between
 * calls.
 */
package app.wallpaper.presenter2;

import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda<WallpaperViewPresenter> implements kotlin.jvm.functions.Function0<WallpaperViewPresenter> {

  public final WallpaperView wallpaperView;

  @Override
  public WallpaperViewPresenter invoke() {
    return WallpaperView.createPresenter(wallpaperView);
  }

  public PresenterFactory(WallpaperView wallpaperView) {
    super(0);
    this.wallpaperView = wallpaperView;
  }
}
