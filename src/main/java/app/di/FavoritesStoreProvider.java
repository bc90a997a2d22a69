package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.favorite.FavoriteDependencies;
import app.favorite.FavoriteIdStorage;
import app.favorite.WallpapersStore;
import app.favorite.WallpapersStoreImpl;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.staticimport.StaticImportedSource;
import m.a0.e;
import m.d;
import m.x.b.a;
import m.x.c.h;
import m.x.c.i_2;

/**
 * Supplies the favorites store. Unlike most providers here, it takes its context from
 * FavoriteDependencies rather than from ServiceLocator.
 */
public final class FavoritesStoreProvider extends i_2 implements a<WallpapersStore> {
    public static final FavoritesStoreProvider INSTANCE = new FavoritesStoreProvider();

    public FavoritesStoreProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public WallpapersStore invoke() {
        FavoriteDependencies favoriteDependencies = new FavoriteDependencies();
        d contextDelegate = favoriteDependencies.contextDelegate;
        e contextProperty = FavoriteDependencies.delegatedProperties[0];
        // Favorite ids live in the private "favorite" preferences file (mode 0 is MODE_PRIVATE).
        // Renaming the file loses the stored favorites.
        SharedPreferences sharedPreferences = ((Context) contextDelegate.getValue()).getSharedPreferences("favorite", 0);
        h.b(sharedPreferences, "sharedPreferences");
        FavoriteIdStorage favoriteIdStorage = new FavoriteIdStorage(sharedPreferences);
        d catalogDelegate = favoriteDependencies.catalogDelegate;
        e catalogProperty = FavoriteDependencies.delegatedProperties[1];
        WallpaperRepository catalog = (WallpaperRepository) catalogDelegate.getValue();
        // The imported source is read as a plain field, not through a delegate like the context
        // and the catalog.
        StaticImportedSource wallpaperStore = favoriteDependencies.wallpaperStore;
        return new WallpapersStoreImpl(favoriteIdStorage, catalog, wallpaperStore);
    }
}
