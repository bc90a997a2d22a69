package app.di;

import app.livewallpaper.LiveWallpaperManager;
import app.livewallpaper.LiveWallpaperRepository;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Each call builds a new LiveWallpaperManager, and its constructor registers a further listener on
 * the locator's content loader.
 */
public final class LiveWallpaperListProvider extends i_2 implements a<LiveWallpaperRepository> {
    public static final LiveWallpaperListProvider INSTANCE = new LiveWallpaperListProvider();

    public LiveWallpaperListProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public LiveWallpaperRepository invoke() {
        return new LiveWallpaperManager(
            ServiceLocator.instance.wallpaperContentLoader(),
            ServiceLocator.instance.wallpaperMetadataProvider()
        );
    }
}
