package app.di;

import app.fullscreen.WallpaperBatchSetter;
import app.fullscreen.WallpaperBatchSetterImpl;
import app.fullscreen.WallpaperContentProviderHolder;
import app.wallpaper.download.WallpaperContentLoader;
import m.a0.e;
import m.d;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the batch setter. Each invoke call builds a new holder and a new
 * WallpaperBatchSetterImpl.
 */
public final class LiveWallpaperStoreProvider extends i_2 implements a<WallpaperBatchSetter> {
    public static final LiveWallpaperStoreProvider INSTANCE = new LiveWallpaperStoreProvider();

    public LiveWallpaperStoreProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpaperBatchSetter invoke() {
        kotlin.Lazy wallpaperContentProviderDelegate = new WallpaperContentProviderHolder().wallpaperContentProviderDelegate;
        kotlin.reflect.KProperty wallpaperContentProviderProperty = WallpaperContentProviderHolder.delegatedProperties[0];
        // The value read from the holder must be a WallpaperContentLoader, or this cast throws
        // ClassCastException.
        WallpaperContentLoader wallpaperContentProvider = (WallpaperContentLoader) wallpaperContentProviderDelegate.getValue();
        return new WallpaperBatchSetterImpl(wallpaperContentProvider);
    }
}
