/*
 * A zero-argument function that gets a WallpaperViewScreenImpl for the held wallpaperView by
 * passing each invoke to WallpaperView.createScreen; it keeps no result of its own between calls.
 */
package app.wallpaper.presenter2;

import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

public final class ScreenFactory extends kotlin.jvm.internal.Lambda<WallpaperViewScreenImpl> implements kotlin.jvm.functions.Function0<WallpaperViewScreenImpl> {

  public final WallpaperView wallpaperView;

  @Override
  public WallpaperViewScreenImpl invoke() {
    return WallpaperView.createScreen(wallpaperView);
  }

  public ScreenFactory(WallpaperView wallpaperView) {
    super(0);
    this.wallpaperView = wallpaperView;
  }
}
