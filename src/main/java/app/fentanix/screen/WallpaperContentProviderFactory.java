package app.fentanix.screen;

import app.di.ServiceLocator;
import app.wallpaper.download.WallpaperContentLoader;

/**
 * Supplies the wallpaper content loader from the service locator. It backs the third dependency
 * property.
 */
public final class WallpaperContentProviderFactory extends m.x.c.i_2 implements m.x.b.a<WallpaperContentLoader> {
    public static final WallpaperContentProviderFactory INSTANCE = new WallpaperContentProviderFactory();

    public WallpaperContentProviderFactory() {
        super(0);
    }

    @Override
    public WallpaperContentLoader invoke() {
        return ServiceLocator.INSTANCE.getWallpaperContentProvider2();
    }
}
