/*
 * Singleton zero-argument function that returns the locator's path provider;
 * WallpaperContentProviders hands it to LazyKt.lazy so the lookup waits until first use.
 */
package app.wallpaper.download;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperMetadataProvider;

public final class WallpaperPathProviderGetter extends kotlin.jvm.internal.Lambda<WallpaperMetadataProvider> implements kotlin.jvm.functions.Function0<WallpaperMetadataProvider> {

    public static final WallpaperPathProviderGetter INSTANCE = new WallpaperPathProviderGetter();

    public WallpaperPathProviderGetter() {
        super(0);
    }

    @Override
    public WallpaperMetadataProvider invoke() {
        return ServiceLocator.Companion.getWallpaperPathProvider();
    }
}
