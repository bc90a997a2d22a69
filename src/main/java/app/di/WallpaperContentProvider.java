package app.di;

import app.wallpaper.download.ContentPathResolver;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentProviders;
import app.wallpaper.download.WallpaperContentDownloader;
import app.wallpaper.download.WallpaperStatusManagerImpl;
import m.a0.e;
import m.d;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the content loader, as a new WallpaperStatusManagerImpl on each call.
 */
public final class WallpaperContentProvider extends i_2 implements a<WallpaperContentLoader> {
    public static final WallpaperContentProvider INSTANCE = new WallpaperContentProvider();

    public WallpaperContentProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpaperContentLoader invoke() {
        WallpaperContentProviders wallpaperContentProviders = new WallpaperContentProviders();
        // One WallpaperContentProviders instance serves both the path resolver and the downloader
        // lookup, so both draw on the same dependencies within a call.
        ContentPathResolver contentPathResolver = new ContentPathResolver(wallpaperContentProviders);
        d wallpaperContentDownloaderDelegate = wallpaperContentProviders.wallpaperContentDownloaderDelegate;
        e wallpaperContentDownloaderProperty = WallpaperContentProviders.delegatedProperties[0];
        WallpaperContentDownloader wallpaperContentDownloader = (WallpaperContentDownloader) wallpaperContentDownloaderDelegate.getValue();
        return new WallpaperStatusManagerImpl(
            wallpaperContentDownloader,
            contentPathResolver
        );
    }
}
