package app.di;

import android.app.WallpaperManager;
import android.content.Context;
import app.bitmap.BitmapLoader;
import app.wallpaper.setter.WallpaperDependencies;
import app.wallpaper.setter.WallpaperSetter;
import app.wallpaper.setter.WallpaperSetter2;
import app.wallpaper.evvinia.EvviNiaRepository;
import m.a0.e;
import m.d;
import m.x.b.a;
import m.x.c.h;
import m.x.c.i_2;

/**
 * Supplies the wallpaper setter. Each call makes fresh WallpaperDependencies and a new
 * WallpaperSetter2.
 */
public final class WallpaperManagerProvider extends i_2 implements a<WallpaperSetter> {
    public static final WallpaperManagerProvider INSTANCE = new WallpaperManagerProvider();

    public WallpaperManagerProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpaperSetter invoke() {
        WallpaperDependencies wallpaperDependencies = new WallpaperDependencies();
        d contextDelegate = wallpaperDependencies.context;
        // The system WallpaperManager is obtained for the context read from the dependencies, so
        // that context has to be available before this runs.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance((Context) contextDelegate.getValue());
        d bitmapDecoderDelegate = wallpaperDependencies.bitmapDecoder;
        BitmapLoader bitmapDecoder = (BitmapLoader) bitmapDecoderDelegate.getValue();
        d localDataProviderDelegate = wallpaperDependencies.localDataProvider;
        EvviNiaRepository localDataProvider = (EvviNiaRepository) localDataProviderDelegate.getValue();
        h.b(wallpaperManager, "wallpaperManager");
        // The constructor takes the decoder, the local repository and the manager in that order,
        // which differs from the order they are read above.
        return new WallpaperSetter2(bitmapDecoder, localDataProvider, wallpaperManager);
    }
}
