package app.di;

import app.wallpaper.cleanup.CleanupTask;
import app.wallpaper.cleanup.WallpaperCleanup;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the cleanup task, wiring four locator services at invoke time. Their argument order
 * must match the WallpaperCleanup constructor.
 */
public final class PreviewInteractorProvider extends i_2 implements a<CleanupTask> {
    public static final PreviewInteractorProvider INSTANCE = new PreviewInteractorProvider();

    public PreviewInteractorProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public CleanupTask invoke() {
        return new WallpaperCleanup(
            ServiceLocator.instance.wallpaperRepository(),
            ServiceLocator.instance.wallpapersStore(),
            ServiceLocator.instance.imageImportSource(),
            ServiceLocator.instance.wallpaperPathRepository()
        );
    }
}
