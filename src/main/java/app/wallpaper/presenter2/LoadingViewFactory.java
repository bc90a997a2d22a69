/*
 * A zero-argument function that builds a fresh InteractiveWallpaperView from the stored context on
 * every invoke, so each call yields a distinct view and nothing is cached.
 */
package app.wallpaper.presenter2;

import android.content.Context;

import app.wallpaper.interactive.InteractiveWallpaperView;

public final class LoadingViewFactory extends kotlin.jvm.internal.Lambda<InteractiveWallpaperView> implements kotlin.jvm.functions.Function0<InteractiveWallpaperView> {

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
