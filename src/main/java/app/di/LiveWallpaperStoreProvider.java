/*
 * Creates a WallpaperContentProviderHolder, reads its lazily created content loader, and hands
 * that loader to a new WallpaperBatchSetterImpl returned as the WallpaperBatchSetter. The holder
 * is new on every invoke, so its lazy value is first resolved inside this call.
 */
package app.di;

import app.fullscreen.WallpaperBatchSetter;
import app.fullscreen.WallpaperBatchSetterImpl;
import app.fullscreen.WallpaperContentProviderHolder;
import app.wallpaper.download.WallpaperContentLoader;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveWallpaperStoreProvider extends Lambda<WallpaperBatchSetter> implements Function0<WallpaperBatchSetter> {
    public static final LiveWallpaperStoreProvider INSTANCE = new LiveWallpaperStoreProvider();

    public LiveWallpaperStoreProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpaperBatchSetter invoke() {
        // The delegate's initializer has not run yet at this point; it runs on the getValue call
        // below.
        kotlin.Lazy wallpaperContentProviderDelegate = new WallpaperContentProviderHolder().wallpaperContentProviderDelegate;
        kotlin.reflect.KProperty wallpaperContentProviderProperty = WallpaperContentProviderHolder.delegatedProperties[0];
        // The value read from the holder must be Function0 WallpaperContentLoader, or this cast throws
        // ClassCastException.
        WallpaperContentLoader wallpaperContentProvider = (WallpaperContentLoader) wallpaperContentProviderDelegate.getValue();
        // The setter is built only after the cast has succeeded, so it never receives a loader of
        // another type.
        return new WallpaperBatchSetterImpl(wallpaperContentProvider);
    }
}
