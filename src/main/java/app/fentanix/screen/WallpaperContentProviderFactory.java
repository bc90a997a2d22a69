/*
 * Kotlin zero-argument function object whose invoke returns the content loader from
 * ServiceLocator; its INSTANCE backs wallpaperContentProviderLazy in FentaNixDependencies, so the
 * lookup happens only on the first read.
 */
package app.fentanix.screen;

import app.di.ServiceLocator;
import app.wallpaper.download.WallpaperContentLoader;

public final class WallpaperContentProviderFactory extends kotlin.jvm.internal.Lambda<WallpaperContentLoader> implements kotlin.jvm.functions.Function0<WallpaperContentLoader> {
    public static final WallpaperContentProviderFactory INSTANCE = new WallpaperContentProviderFactory();

    public WallpaperContentProviderFactory() {
        super(0);
    }

    @Override
    public WallpaperContentLoader invoke() {
        return ServiceLocator.INSTANCE.getWallpaperContentProvider2();
    }
}
