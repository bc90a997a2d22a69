/*
 * Wraps ServiceLocator.instance.getStaticImportedWallpaperManager() as a no-argument function that
 * returns a StaticImportedSource; CatalogServices hands INSTANCE to LazyKt.lazy, so the locator is
 * queried only when that lazy value is first read.
 */
package app.wallpaper.path;

import app.di.ServiceLocator;
import app.wallpaper.staticimport.StaticImportedSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImportedWallpaperManagerFactory extends Lambda<StaticImportedSource> implements Function0<StaticImportedSource> {
    public static final ImportedWallpaperManagerFactory INSTANCE;

    @Override
    public StaticImportedSource invoke() {
        return ServiceLocator.instance.getStaticImportedWallpaperManager();
    }

    static {
        ImportedWallpaperManagerFactory factory = new ImportedWallpaperManagerFactory();
        INSTANCE = factory;
    }

    public ImportedWallpaperManagerFactory() {
        super(0);
    }
}
