/*
 * Holds three lazily created services: the downloader, the URL provider and the metadata provider.
 * The constructor builds none of them; each is created on its first getValue call and reused
 * afterwards. The static accessors read the lazies directly, and the KProperty table records the
 * property names and getter signatures they stand for.
 */
package app.wallpaper.download;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperUrlProvider;
import app.wallpaper.path.WallpaperMetadataProvider;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

/**
 * Supplies the downloader and the two path providers, each built by passing a getter object to
 * LazyKt.lazy.
 */
public final class WallpaperContentProviders {
    /**
     * Builds a new WallpaperDownloaderImpl on first access, using the analytics manager the
     * locator holds at that moment.
     */
    public final kotlin.Lazy wallpaperContentDownloaderDelegate;
    public final kotlin.Lazy urlWallpaperProvider;
    public final kotlin.Lazy wallpaperPathProvider;

    /**
     * Reflection handles for the delegated properties: index 0 downloader, 1 URL provider, 2 path
     * provider.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    static {
        // The indices must line up with the accessors below: getUrlWallpaperProvider reads index 1
        // and getWallpaperPathProvider reads index 2.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[3];
        kotlin.jvm.internal.PropertyReference1Impl downloaderProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(app.wallpaper.download.WallpaperContentProviders.class), "wallpaperContentDownloader", "getWallpaperContentDownloader()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentDownloader;");
        Reflection.property1(downloaderProperty);
        properties[0] = downloaderProperty;
        kotlin.jvm.internal.PropertyReference1Impl urlProviderProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(app.wallpaper.download.WallpaperContentProviders.class), "urlWallpaperProvider", "getUrlWallpaperProvider()Lcom/ralvalor/android/apps/wallpaper/content/UrlWallpaperProvider;");
        Reflection.property1(urlProviderProperty);
        properties[1] = urlProviderProperty;
        kotlin.jvm.internal.PropertyReference1Impl pathProviderProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(app.wallpaper.download.WallpaperContentProviders.class), "wallpaperPathProvider", "getWallpaperPathProvider()Lcom/ralvalor/android/apps/wallpaper/content/WallpaperPathProvider;");
        Reflection.property1(pathProviderProperty);
        properties[2] = pathProviderProperty;
        delegatedProperties = properties;
    }

    public WallpaperContentProviders() {
        // A local Function0, so the downloader is built only when first requested, not when this
        // holder is constructed.
        final class DownloaderProvider extends kotlin.jvm.internal.Lambda<WallpaperContentDownloader> implements kotlin.jvm.functions.Function0<WallpaperContentDownloader> {
            DownloaderProvider() {
                super(0);
            }

            @Override
            public WallpaperContentDownloader invoke() {
                return new WallpaperDownloaderImpl(ServiceLocator.Companion.getAnalyticsManager());
            }
        }
        this.wallpaperContentDownloaderDelegate = LazyKt.lazy(new DownloaderProvider());

        // Both getters are shared singletons, but each lazy caches its own result per holder
        // instance.
        this.urlWallpaperProvider = LazyKt.lazy(UrlWallpaperProviderGetter.INSTANCE);
        this.wallpaperPathProvider = LazyKt.lazy(WallpaperPathProviderGetter.INSTANCE);
    }

    /**
     * Takes the holder explicitly; getValue runs the getter once and afterwards returns the cached
     * provider.
     */
    public static final WallpaperUrlProvider getUrlWallpaperProvider(WallpaperContentProviders wallpaperContentProviders) {
        kotlin.Lazy lazy = wallpaperContentProviders.urlWallpaperProvider;
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return (WallpaperUrlProvider) lazy.getValue();
    }

    /**
     * Returns the provider that ContentPathResolver asks for thumbnail, preview and fullscreen
     * paths.
     */
    public static final WallpaperMetadataProvider getWallpaperPathProvider(WallpaperContentProviders wallpaperContentProviders) {
        kotlin.Lazy lazy = wallpaperContentProviders.wallpaperPathProvider;
        kotlin.reflect.KProperty property = delegatedProperties[2];
        return (WallpaperMetadataProvider) lazy.getValue();
    }
}
