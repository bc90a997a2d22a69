/*
 * Creates a WallpaperUrlResolver around the Context supplied by a new
 * app.wallpaper.path.ContextHolder and returns it as the WallpaperUrlProvider.
 */
package app.di;

import android.content.Context;

import app.wallpaper.path.ContextHolder;
import app.wallpaper.path.WallpaperUrlProvider;
import app.wallpaper.path.WallpaperUrlResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFactory extends Lambda<WallpaperUrlProvider> implements Function0<WallpaperUrlProvider> {

  public static final ContextFactory INSTANCE = new ContextFactory();

  public ContextFactory() {
    super(0);
  }

  @Override
  public WallpaperUrlProvider invoke() {
    // A new ContextHolder is made on each call, and only its contextLazy value is kept.
    return new WallpaperUrlResolver((Context) new ContextHolder().contextLazy.getValue());
  }
}
