/*
 * Builds a LiveWallpaperManager from the locator's content loader and metadata provider. The
 * manager's constructor registers a ContentListenerForwarder on that loader, so each invoke adds
 * one more listener to it.
 */
package app.di;

import app.livewallpaper.LiveWallpaperManager;
import app.livewallpaper.LiveWallpaperRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveWallpaperListProvider extends Lambda<LiveWallpaperRepository> implements Function0<LiveWallpaperRepository> {
    public static final LiveWallpaperListProvider INSTANCE = new LiveWallpaperListProvider();

    public LiveWallpaperListProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public LiveWallpaperRepository invoke() {
        return new LiveWallpaperManager(
            ServiceLocator.instance.wallpaperContentLoader(),
            ServiceLocator.instance.wallpaperMetadataProvider()
        );
    }
}
