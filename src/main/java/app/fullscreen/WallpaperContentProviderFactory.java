/*
 * Supplies the wallpaper content loader as a zero-argument Kotlin function, so it can serve as a
 * lazy initializer. Each invoke asks the ServiceLocator again, and nothing is cached here.
 */
package app.fullscreen;

import app.di.ServiceLocator;
import app.wallpaper.download.WallpaperContentLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the wallpaper content provider held by the [ServiceLocator].
 */
public final class WallpaperContentProviderFactory extends Lambda<WallpaperContentLoader> implements Function0<WallpaperContentLoader> {
    public static final WallpaperContentProviderFactory instance = new WallpaperContentProviderFactory();

    @Override
    public WallpaperContentLoader invoke() {

        return ServiceLocator.Companion.getWallpaperContentProvider2();
    }

    public WallpaperContentProviderFactory() {

        // Arity 0 matches the Function0 contract that invoke fulfils.
        super(0);
    }
}
