package app.wallpaper.path;

import app.di.ServiceLocator;
import com.wallpapers.android.apps.wallpaper.staticimported.StaticImportedWallpaperManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared, stateless Function0 that CatalogServices uses for importedWallpaperManager. It reads
 * ServiceLocator on each invoke, so ServiceLocator must be set up first.
 */
public final class ImportedWallpaperManagerFactory extends Lambda implements Function0<StaticImportedWallpaperManager> {
    public static final ImportedWallpaperManagerFactory INSTANCE;

    @Override
    public StaticImportedWallpaperManager invoke() {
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
