/*
 * Holds three dependencies, the context, the wallpaper repository and the content loader, each
 * resolved from ServiceLocator by a factory singleton only when its Lazy value is first read, so
 * building this object looks nothing up. The static PROPERTIES array holds Kotlin property
 * references for the three, giving each property name with its getter's JVM signature.
 */
package app.fentanix.screen;

public final class FentaNixDependencies {
    public static final kotlin.reflect.KProperty[] PROPERTIES;
    /**
     * kotlin.LazyKt.lazy without a mode argument uses synchronized initialization, so each factory
     * runs at most once per instance even with concurrent first reads.
     */
    public final kotlin.Lazy contextLazy = kotlin.LazyKt.lazy(ContextFactory.INSTANCE);
    public final kotlin.Lazy catalogProviderLazy = kotlin.LazyKt.lazy(CatalogProviderFactory.INSTANCE);
    public final kotlin.Lazy wallpaperContentProviderLazy = kotlin.LazyKt.lazy(WallpaperContentProviderFactory.INSTANCE);

    // Property references describing the lazily provided dependencies
    static {
        // Slots 0, 1 and 2 take the context, catalogProvider and wallpaperContentProvider
        // references in that order.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[3];
        kotlin.jvm.internal.PropertyReference1Impl contextProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "context", "getContext()Landroid/content/Context;");
        // Reflection.property1 passes each reference through Kotlin's reflection factory before it
        // is stored in the array.
        kotlin.jvm.internal.Reflection.property1(contextProperty);
        properties[0] = contextProperty;
        kotlin.jvm.internal.PropertyReference1Impl catalogProviderProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "catalogProvider",
                "getCatalogProvider()Lcom/ralvalor/android/apps/wallpaper/content/CatalogProvider;");
        kotlin.jvm.internal.Reflection.property1(catalogProviderProperty);
        properties[1] = catalogProviderProperty;
        kotlin.jvm.internal.PropertyReference1Impl wallpaperContentProviderProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FentaNixDependencies.class), "wallpaperContentProvider",
                "getWallpaperContentProvider()Lcom/ralvalor/android/apps/wallpaper/wallpaper_content/WallpaperContentProvider;");
        kotlin.jvm.internal.Reflection.property1(wallpaperContentProviderProperty);
        properties[2] = wallpaperContentProviderProperty;
        PROPERTIES = properties;
    }
}
