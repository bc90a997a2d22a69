package app.wallpaper.download;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperUrlProvider;
import app.wallpaper.path.WallpaperMetadataProvider;

import g.e.b.e.x.w;

import m.x.c.p_2;

/**
 * Supplies the downloader and the two path providers, each built by passing a getter object to
 * w.G0.
 */
public final class WallpaperContentProviders {
    public final m.d wallpaperContentDownloaderDelegate;
    public final m.d urlWallpaperProvider;
    public final m.d wallpaperPathProvider;

    public static final m.a0.e[] delegatedProperties;

    static {
        // Array order matters. The getters read index 1 for the URL provider and index 2 for the
        // path provider.
        m.a0.e[] properties = new m.a0.e[3];
        m.x.c.k_2 downloaderProperty = new m.x.c.k_2(p_2.a(app.wallpaper.download.WallpaperContentProviders.class), "wallpaperContentDownloader", "getWallpaperContentDownloader()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentDownloader;");
        p_2.b(downloaderProperty);
        properties[0] = downloaderProperty;
        m.x.c.k_2 urlProviderProperty = new m.x.c.k_2(p_2.a(app.wallpaper.download.WallpaperContentProviders.class), "urlWallpaperProvider", "getUrlWallpaperProvider()Lcom/ralvalor/android/apps/wallpaper/content/UrlWallpaperProvider;");
        p_2.b(urlProviderProperty);
        properties[1] = urlProviderProperty;
        m.x.c.k_2 pathProviderProperty = new m.x.c.k_2(p_2.a(app.wallpaper.download.WallpaperContentProviders.class), "wallpaperPathProvider", "getWallpaperPathProvider()Lcom/ralvalor/android/apps/wallpaper/content/WallpaperPathProvider;");
        p_2.b(pathProviderProperty);
        properties[2] = pathProviderProperty;
        delegatedProperties = properties;
    }

    public WallpaperContentProviders() {
        final class DownloaderProvider extends m.x.c.i_2 implements m.x.b.a<WallpaperContentDownloader> {
            DownloaderProvider() {
                super(0);
            }

            @Override
            public WallpaperContentDownloader invoke() {
                // Each invoke builds a new downloader with its own client, queues and listener
                // list.
                return new WallpaperDownloaderImpl(ServiceLocator.Companion.getAnalyticsManager());
            }
        }
        this.wallpaperContentDownloaderDelegate = w.G0(new DownloaderProvider());

        this.urlWallpaperProvider = w.G0(UrlWallpaperProviderGetter.INSTANCE);
        this.wallpaperPathProvider = w.G0(WallpaperPathProviderGetter.INSTANCE);
    }

    public static final WallpaperUrlProvider getUrlWallpaperProvider(WallpaperContentProviders wallpaperContentProviders) {
        m.d lazy = wallpaperContentProviders.urlWallpaperProvider;
        m.a0.e property = delegatedProperties[1];
        // The cast must match the type UrlWallpaperProviderGetter returns.
        return (WallpaperUrlProvider) lazy.getValue();
    }

    public static final WallpaperMetadataProvider getWallpaperPathProvider(WallpaperContentProviders wallpaperContentProviders) {
        m.d lazy = wallpaperContentProviders.wallpaperPathProvider;
        m.a0.e property = delegatedProperties[2];
        // The cast must match the type WallpaperPathProviderGetter returns.
        return (WallpaperMetadataProvider) lazy.getValue();
    }
}
