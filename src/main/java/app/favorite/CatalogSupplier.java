/*
 * Zero-argument Kotlin function object with a shared INSTANCE that fetches the WallpaperRepository
 * from ServiceLocator.Companion each time it is invoked; FavoriteDependencies wraps it in a lazy
 * delegate.
 */
package app.favorite;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperRepository;

import kotlin.jvm.internal.Lambda;

public final class CatalogSupplier extends Lambda<WallpaperRepository> implements kotlin.jvm.functions.Function0<WallpaperRepository> {
   public static final CatalogSupplier INSTANCE = new CatalogSupplier();

   public CatalogSupplier() {
      super(0);
   }

   public final WallpaperRepository invoke() {
      return ServiceLocator.Companion.getCatalogProvider2();
   }
}
