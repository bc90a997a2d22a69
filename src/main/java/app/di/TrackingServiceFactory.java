/*
 * Creates a ParallaxContentManagerImpl from the locator's content loader and metadata provider,
 * plus a new ParallaxLayerLoader bound to the locator's context.
 */
package app.di;

import android.content.Context;

import app.parallax2.ParallaxContentManager;
import app.parallax2.ParallaxContentManagerImpl;
import app.bitmap.ParallaxLayerLoader;
import app.wallpaper.path.WallpaperMetadataProvider;
import app.wallpaper.download.WallpaperContentLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackingServiceFactory extends Lambda<ParallaxContentManager> implements Function0<ParallaxContentManager> {

  public static final TrackingServiceFactory INSTANCE = new TrackingServiceFactory();

  public TrackingServiceFactory() {
    super(0);
  }

  @Override
  public ParallaxContentManager invoke() {
    WallpaperContentLoader wallpaperContentLoader = ServiceLocator.locator.getWallpaperContentLoader();
    WallpaperMetadataProvider wallpaperInfoProvider = ServiceLocator.locator.getWallpaperInfoProvider();
    Context context = ServiceLocator.locator.getContext();
    // Each call makes its own ParallaxLayerLoader. The other two inputs are taken as the locator
    // supplies them, through the same getters StatsFactory uses for its repository.
    return new ParallaxContentManagerImpl(wallpaperContentLoader,
        wallpaperInfoProvider, new ParallaxLayerLoader(context));
  }
}
