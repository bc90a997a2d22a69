package app.favorite;

import app.di.ServiceLocator;
import app.wallpaper.path.WallpaperRepository;

import m.x.c.i_2;

/**
 * Shared stateless supplier; each invoke returns ServiceLocator's current CatalogProvider.
 */
public final class CatalogSupplier extends i_2 implements m.x.b.a<WallpaperRepository> {
   public static final CatalogSupplier INSTANCE = new CatalogSupplier();

   public CatalogSupplier() {
      super(0);
   }

   public final WallpaperRepository invoke() {
      return ServiceLocator.Companion.getCatalogProvider2();
   }
}
