package app.favorite;

import app.di.ServiceLocator;
import app.wallpaper.staticimport.StaticImportedSource;

import g.e.b.e.x.w;

import m.a0.e;
import m.d;
import m.x.c.k_2;
import m.x.c.p_2;

/**
 * Gathers favorites collaborators from ServiceLocator. Context and catalog come through suppliers;
 * the imported wallpaper store is fetched directly.
 */
public final class FavoriteDependencies {
   public static final e[] delegatedProperties;
   public final d contextDelegate;
   public final d catalogDelegate;
   public final StaticImportedSource wallpaperStore;

   static {
      // Metadata order matches the delegate fields: context at index 0, catalogProvider at index
      // 1.
      e[] properties = new e[2];
      k_2 contextProperty = new k_2(p_2.a(FavoriteDependencies.class), "context", "getContext()Landroid/content/Context;");
      p_2.b(contextProperty);
      properties[0] = contextProperty;
      k_2 catalogProperty = new k_2(p_2.a(FavoriteDependencies.class), "catalogProvider",
              "getCatalogProvider()Lcom/ralvalor/android/apps/wallpaper/content/CatalogProvider;");
      p_2.b(catalogProperty);
      properties[1] = catalogProperty;
      delegatedProperties = properties;
   }

   public FavoriteDependencies() {
      this.contextDelegate = w.G0(ContextSupplier.INSTANCE);
      this.catalogDelegate = w.G0(CatalogSupplier.INSTANCE);
      // Unlike the two delegates, this store is looked up once, at construction time.
      this.wallpaperStore = ServiceLocator.Companion.getStaticImportedWallpaperManager2();
   }
}
