package app.di;

import app.wallpaper.path.DataDirWallpaperPathProvider;
import app.wallpaper.path.WallpaperMetadataProvider;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies wallpaper metadata through DataDirWallpaperPathProvider, created on each call with the
 * locator's current context.
 */
public final class WallpaperSettingsProvider extends i_2 implements a<WallpaperMetadataProvider> {
    public static final WallpaperSettingsProvider INSTANCE = new WallpaperSettingsProvider();

    public WallpaperSettingsProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpaperMetadataProvider invoke() {
        return new DataDirWallpaperPathProvider(ServiceLocator.instance.context());
    }
}
