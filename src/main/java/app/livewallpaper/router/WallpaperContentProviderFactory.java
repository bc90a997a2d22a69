package app.livewallpaper.router;

import app.di.ServiceLocator;
import app.wallpaper.download.WallpaperContentLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared singleton. Each invoke returns ServiceLocator's WallpaperContentLoader, which the
 * presenter queries for fullscreen download state.
 */
public final class WallpaperContentProviderFactory extends Lambda<WallpaperContentLoader> implements Function0<WallpaperContentLoader> {
  public static final WallpaperContentProviderFactory INSTANCE = new WallpaperContentProviderFactory();

  @Override
  public WallpaperContentLoader invoke() {
    return ServiceLocator.INSTANCE.getWallpaperContentLoader();
  }

  public WallpaperContentProviderFactory() {
    super(0);
  }
}
