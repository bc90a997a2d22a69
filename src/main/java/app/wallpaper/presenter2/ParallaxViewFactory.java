/*
 * A zero-argument function that builds a new ParallaxWallpaperView from the held context each time
 * it is invoked; no instance is kept, so repeated calls give distinct views.
 */
package app.wallpaper.presenter2;

import android.content.Context;

import g.a.a.b.a.parallax.ParallaxWallpaperView;

public final class ParallaxViewFactory extends kotlin.jvm.internal.Lambda<ParallaxWallpaperView> implements kotlin.jvm.functions.Function0<ParallaxWallpaperView> {

  public final Context context;

  @Override
  public ParallaxWallpaperView invoke() {
    return new ParallaxWallpaperView(context, null, 0, 6);
  }

  public ParallaxViewFactory(Context context) {
    super(0);
    this.context = context;
  }
}
