package app.fullscreen;

import g.e.b.e.x.w;

import m.Lazy;
import m.a0.KProperty;
import m.x.c.PropertyReference1Impl;
import m.x.c.Reflection;

public final class WallpaperContentProviderHolder {

    /**
     * Built from WallpaperContentProviderFactory.instance, which reads the loader from
     * ServiceLocator each time it is invoked.
     */
    public final Lazy wallpaperContentProvider$delegate;
    public static final KProperty[] $$delegatedProperties;

    static {

        // The name and getter signature in this reference describe the delegated property;
        // $$delegatedProperties keeps it.
        PropertyReference1Impl kMutablePropertyReference1Impl =
                new PropertyReference1Impl(Reflection.a(WallpaperContentProviderHolder.class), "wallpaperContentProvider",
                        "getWallpaperContentProvider()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentProvider;");
        Reflection.property1(kMutablePropertyReference1Impl);
        $$delegatedProperties = new KProperty[]{kMutablePropertyReference1Impl};
    }


    public WallpaperContentProviderHolder() {

        this.wallpaperContentProvider$delegate = w.G0(WallpaperContentProviderFactory.instance);
    }
}
