/*
 * A zero-argument function that builds a new LiveWallpaperView from the held context on each
 * invoke; it keeps no instance, so every call returns a distinct view.
 */
package app.wallpaper.presenter2;

import android.content.Context;

import app.livewallpaper.view.LiveWallpaperView;

public final class PlaceholderViewFactory extends kotlin.jvm.internal.Lambda<LiveWallpaperView> implements kotlin.jvm.functions.Function0<LiveWallpaperView> {

  public final Context context;

  @Override
  public LiveWallpaperView invoke() {
    return new LiveWallpaperView(context, null, 0, 6);
  }

  public PlaceholderViewFactory(Context context) {
    super(0);
    this.context = context;
  }
}
