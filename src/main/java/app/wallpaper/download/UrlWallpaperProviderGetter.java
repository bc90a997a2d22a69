/*
 * Singleton zero-argument function that returns the URL provider from the ServiceLocator's own
 * lazy value; WallpaperContentProviders passes it to LazyKt.lazy.
 */
package app.wallpaper.download;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperUrlProvider;

public final class UrlWallpaperProviderGetter extends kotlin.jvm.internal.Lambda<WallpaperUrlProvider> implements kotlin.jvm.functions.Function0<WallpaperUrlProvider> {

    public static final UrlWallpaperProviderGetter INSTANCE = new UrlWallpaperProviderGetter();

    public UrlWallpaperProviderGetter() {
        super(0);
    }

    @Override
    public WallpaperUrlProvider invoke() {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        if (serviceLocator == null) {
            // throw null raises a NullPointerException while the locator is unset. A failed lazy
            // initializer stores no value, so the next access tries again.
            throw null;
        }
        return (WallpaperUrlProvider) serviceLocator.urlWallpaperProvider.getValue();
    }
}
