/*
 * Keeps a wallpaper content loader that is created only on first access. The Lazy delegate calls
 * the shared WallpaperContentProviderFactory instance, which fetches the loader from the
 * ServiceLocator. The static block records Kotlin reflection metadata for the delegated property.
 */
package app.fullscreen;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class WallpaperContentProviderHolder {

    public final Lazy wallpaperContentProviderDelegate;
    public static final KProperty[] delegatedProperties;

    static {

        PropertyReference1Impl kMutablePropertyReference1Impl =
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperContentProviderHolder.class), "wallpaperContentProvider",
                        "getWallpaperContentProvider()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentProvider;");
        Reflection.property1(kMutablePropertyReference1Impl);
        delegatedProperties = new KProperty[]{kMutablePropertyReference1Impl};
    }


    public WallpaperContentProviderHolder() {

        // Kotlin's lazy(initializer) defaults to synchronized mode, so the factory runs at most
        // once per holder, even with concurrent first reads.
        this.wallpaperContentProviderDelegate = LazyKt.lazy(WallpaperContentProviderFactory.instance);
    }
}
