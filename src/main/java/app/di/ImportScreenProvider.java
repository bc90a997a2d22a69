package app.di;

import interactive.metadata.loading.assets.AssetMetadataLoader;
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry;
import app.wallpaper.interactive2.InteractiveWallpaperManager;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the interactive wallpaper listener registry. The content loader and the metadata come
 * from the locator, while the asset metadata loader is created fresh on each call.
 */
public final class ImportScreenProvider extends i_2 implements a<InteractiveWallpaperListenerRegistry> {
    public static final ImportScreenProvider INSTANCE = new ImportScreenProvider();

    public ImportScreenProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public InteractiveWallpaperListenerRegistry invoke() {
        return new InteractiveWallpaperManager(
            ServiceLocator.instance.wallpaperContentLoader(),
            ServiceLocator.instance.wallpaperMetadataProvider(),
            new AssetMetadataLoader(ServiceLocator.instance.context())
        );
    }
}
