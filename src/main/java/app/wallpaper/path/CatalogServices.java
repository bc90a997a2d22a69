/*
 * Holds three lazily resolved services: the context, the static imported wallpaper source and the
 * crop manager. Each is fetched from ServiceLocator through its singleton factory on first access.
 */
package app.wallpaper.path;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CatalogServices {
    public static final KProperty[] $$delegatedProperties;

    /**
     * LazyKt.lazy uses synchronized initialization, so each factory runs at most once per
     * CatalogServices instance, unless it throws; in that case the next access tries again.
     */
    public final Lazy contextLazy = LazyKt.lazy(CatalogContextFactory.INSTANCE);
    public final Lazy staticImportedSourceLazy = LazyKt.lazy(ImportedWallpaperManagerFactory.INSTANCE);
    public final Lazy cropManagerLazy = LazyKt.lazy(CropManagerFactory.INSTANCE);

    static {
        // Property descriptors for the three delegated values, in the same order as the lazy
        // fields: index 0 is context, 1 is importedWallpaperManager and 2 is cropManager.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CatalogServices.class), "context", "getContext()Landroid/content/Context;");
        Reflection.property1(contextProperty);
        properties[0] = contextProperty;
        PropertyReference1Impl importedWallpaperManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CatalogServices.class), "importedWallpaperManager",
                "getImportedWallpaperManager()Lcom/ralvalor/android/apps/wallpaper/static_imported_wallpaper/StaticImportedWallpaperManager;");
        Reflection.property1(importedWallpaperManagerProperty);
        properties[1] = importedWallpaperManagerProperty;
        PropertyReference1Impl cropManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CatalogServices.class), "cropManager",
                "getCropManager()Lcom/ralvalor/android/apps/wallpaper/crop/CropManager;");
        Reflection.property1(cropManagerProperty);
        properties[2] = cropManagerProperty;
        $$delegatedProperties = properties;
    }
}
