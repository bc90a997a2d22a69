/*
 * Builds a WallpaperCleanup, returned as a CleanupTask, from four services read from the locator
 * in this order: wallpaper repository, wallpapers store, image import source and wallpaper path
 * repository. Each invoke gives a new cleanup object over those services.
 */
package app.di;

import app.wallpaper.cleanup.CleanupTask;
import app.wallpaper.cleanup.WallpaperCleanup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewInteractorProvider extends Lambda<CleanupTask> implements Function0<CleanupTask> {
    public static final PreviewInteractorProvider INSTANCE = new PreviewInteractorProvider();

    public PreviewInteractorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public CleanupTask invoke() {
        return new WallpaperCleanup(
            ServiceLocator.instance.wallpaperRepository(),
            ServiceLocator.instance.wallpapersStore(),
            ServiceLocator.instance.imageImportSource(),
            ServiceLocator.instance.wallpaperPathRepository()
        );
    }
}
