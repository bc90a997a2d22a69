/*
 * Builds an InteractiveWallpaperManager, exposed as an InteractiveWallpaperListenerRegistry, from
 * the locator's content loader and metadata provider plus a new AssetMetadataLoader over the
 * locator's context.
 */
package app.di;

import interactive.metadata.loading.assets.AssetMetadataLoader;
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry;
import app.wallpaper.interactive2.InteractiveWallpaperManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImportScreenProvider extends Lambda<InteractiveWallpaperListenerRegistry> implements Function0<InteractiveWallpaperListenerRegistry> {
    public static final ImportScreenProvider INSTANCE = new ImportScreenProvider();

    public ImportScreenProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public InteractiveWallpaperListenerRegistry invoke() {
        // Java evaluates these three arguments left to right, so the content loader is fetched
        // first and the context last.
        return new InteractiveWallpaperManager(
            ServiceLocator.instance.wallpaperContentLoader(),
            ServiceLocator.instance.wallpaperMetadataProvider(),
            new AssetMetadataLoader(ServiceLocator.instance.context())
        );
    }
}
