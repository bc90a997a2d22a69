/*
 * Builds the WallpaperContentLoader as a WallpaperStatusManagerImpl that pairs a downloader with a
 * ContentPathResolver. Both parts come from the same WallpaperContentProviders instance, created
 * fresh on each invoke: the resolver receives the whole instance, and the downloader is its lazily
 * created value.
 */
package app.di;

import app.wallpaper.download.ContentPathResolver;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentProviders;
import app.wallpaper.download.WallpaperContentDownloader;
import app.wallpaper.download.WallpaperStatusManagerImpl;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperContentProvider extends Lambda<WallpaperContentLoader> implements Function0<WallpaperContentLoader> {
    public static final WallpaperContentProvider INSTANCE = new WallpaperContentProvider();

    public WallpaperContentProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpaperContentLoader invoke() {
        WallpaperContentProviders wallpaperContentProviders = new WallpaperContentProviders();
        ContentPathResolver contentPathResolver = new ContentPathResolver(wallpaperContentProviders);
        Lazy wallpaperContentDownloaderDelegate = wallpaperContentProviders.wallpaperContentDownloaderDelegate;
        KProperty wallpaperContentDownloaderProperty = WallpaperContentProviders.delegatedProperties[0];
        // getValue runs the downloader's initializer on first access; the cast assumes it yields a
        // WallpaperContentDownloader, otherwise ClassCastException.
        WallpaperContentDownloader wallpaperContentDownloader = (WallpaperContentDownloader) wallpaperContentDownloaderDelegate.getValue();
        // The constructor takes the downloader first and the path resolver second.
        return new WallpaperStatusManagerImpl(
            wallpaperContentDownloader,
            contentPathResolver
        );
    }
}
