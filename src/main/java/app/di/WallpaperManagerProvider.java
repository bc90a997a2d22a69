/*
 * Builds a WallpaperSetter2, returned as the WallpaperSetter, from a bitmap loader, an
 * EvviNiaRepository and Android's WallpaperManager. All three come out of a WallpaperDependencies
 * created fresh for each invoke: its context, bitmapDecoder and localDataProvider are Kotlin Lazy
 * values that this method resolves one by one.
 */
package app.di;

import android.app.WallpaperManager;
import android.content.Context;
import app.bitmap.BitmapLoader;
import app.wallpaper.setter.WallpaperDependencies;
import app.wallpaper.setter.WallpaperSetter;
import app.wallpaper.setter.WallpaperSetter2;
import app.wallpaper.evvinia.EvviNiaRepository;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperManagerProvider extends Lambda<WallpaperSetter> implements Function0<WallpaperSetter> {
    public static final WallpaperManagerProvider INSTANCE = new WallpaperManagerProvider();

    public WallpaperManagerProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpaperSetter invoke() {
        WallpaperDependencies wallpaperDependencies = new WallpaperDependencies();
        Lazy contextDelegate = wallpaperDependencies.context;
        // WallpaperManager.getInstance returns the system wallpaper manager for the lazily
        // resolved context.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance((Context) contextDelegate.getValue());
        Lazy bitmapDecoderDelegate = wallpaperDependencies.bitmapDecoder;
        BitmapLoader bitmapDecoder = (BitmapLoader) bitmapDecoderDelegate.getValue();
        Lazy localDataProviderDelegate = wallpaperDependencies.localDataProvider;
        EvviNiaRepository localDataProvider = (EvviNiaRepository) localDataProviderDelegate.getValue();
        // This null check runs after the bitmap loader and repository are resolved, so their lazy
        // initializers have already run even when the check fails.
        Intrinsics.checkNotNullExpressionValue(wallpaperManager, "wallpaperManager");
        return new WallpaperSetter2(bitmapDecoder, localDataProvider, wallpaperManager);
    }
}
