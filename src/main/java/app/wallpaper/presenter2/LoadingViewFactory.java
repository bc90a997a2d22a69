package app.wallpaper.presenter2;

import android.content.Context;

import app.wallpaper.interactive.InteractiveWallpaperView;

/**
 * Builds a new InteractiveWallpaperView on every invoke; nothing is cached.
 */
public final class LoadingViewFactory extends m.x.c.i_2 implements m.x.b.a<InteractiveWallpaperView> {

  public final Context context;

  @Override
  public InteractiveWallpaperView invoke() {
    return new InteractiveWallpaperView(context, null, 0, 6);
  }

  public LoadingViewFactory(Context context) {
    super(0);
    this.context = context;
  }
}
