/*
 * Gathers what the favorites feature depends on. A Context and a catalog provider sit behind
 * Kotlin lazy delegates, so each is fetched from its supplier on first access. The static-imported
 * wallpaper store is fetched eagerly from ServiceLocator when the object is built. The static
 * block builds the property-reference array that describes the two delegated properties, context
 * and then catalogProvider.
 */
package app.favorite;

import app.di.ServiceLocator;
import app.wallpaper.staticimport.StaticImportedSource;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class FavoriteDependencies {
   public static final KProperty[] delegatedProperties;
   public final Lazy contextDelegate;
   public final Lazy catalogDelegate;
   public final StaticImportedSource wallpaperStore;

   static {
      KProperty[] properties = new KProperty[2];
      PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteDependencies.class), "context", "getContext()Landroid/content/Context;");
      Reflection.property1(contextProperty);
      properties[0] = contextProperty;
      PropertyReference1Impl catalogProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteDependencies.class), "catalogProvider",
              "getCatalogProvider()Lcom/ralvalor/android/apps/wallpaper/content/CatalogProvider;");
      Reflection.property1(catalogProperty);
      properties[1] = catalogProperty;
      // The array order must match the delegates: index 0 is context and index 1 is
      // catalogProvider.
      delegatedProperties = properties;
   }

   public FavoriteDependencies() {
      this.contextDelegate = LazyKt.lazy(ContextSupplier.INSTANCE);
      this.catalogDelegate = LazyKt.lazy(CatalogSupplier.INSTANCE);
      // Unlike the two lazy fields, this lookup runs in the constructor, so ServiceLocator must
      // already be able to supply the store.
      this.wallpaperStore = ServiceLocator.Companion.getStaticImportedWallpaperManager2();
   }
}
