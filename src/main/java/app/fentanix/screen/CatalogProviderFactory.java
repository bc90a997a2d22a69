/*
 * Kotlin zero-argument function object whose invoke fetches the wallpaper repository from
 * ServiceLocator on each call; its shared INSTANCE feeds the catalogProviderLazy field of
 * FentaNixDependencies.
 */
package app.fentanix.screen;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperRepository;

public final class CatalogProviderFactory extends kotlin.jvm.internal.Lambda<WallpaperRepository> implements kotlin.jvm.functions.Function0<WallpaperRepository> {
    public static final CatalogProviderFactory INSTANCE = new CatalogProviderFactory();

    public CatalogProviderFactory() {
        super(0);
    }

    @Override
    public WallpaperRepository invoke() {
        return ServiceLocator.INSTANCE.getCatalogProvider2();
    }
}
