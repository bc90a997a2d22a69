/*
 * Zero-argument Kotlin function that builds a DataDirWallpaperPathProvider over the locator's
 * context and returns it as a WallpaperMetadataProvider; a new provider object is made on each
 * invoke.
 */
package app.di;

import app.wallpaper.path.DataDirWallpaperPathProvider;
import app.wallpaper.path.WallpaperMetadataProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperSettingsProvider extends Lambda<WallpaperMetadataProvider> implements Function0<WallpaperMetadataProvider> {
    public static final WallpaperSettingsProvider INSTANCE = new WallpaperSettingsProvider();

    public WallpaperSettingsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpaperMetadataProvider invoke() {
        return new DataDirWallpaperPathProvider(ServiceLocator.instance.context());
    }
}
