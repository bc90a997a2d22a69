/*
 * A zero-argument function that builds a new StaticImportedWallpaperView from the held context on
 * each invoke; no view is kept, so every call returns a separate instance.
 */
package app.wallpaper.presenter2;

import android.content.Context;

import app.wallpaper.preview.image.StaticImportedWallpaperView;

public final class WallpaperTypeViewFactory extends kotlin.jvm.internal.Lambda<StaticImportedWallpaperView> implements kotlin.jvm.functions.Function0<StaticImportedWallpaperView> {

  public final Context context;

  @Override
  public StaticImportedWallpaperView invoke() {
    return new StaticImportedWallpaperView(context, null, 0, 6);
  }

  public WallpaperTypeViewFactory(Context context) {
    super(0);
    this.context = context;
  }
}
