/*
 * Assembles a WallpapersStoreImpl from three parts: favorite ids kept in the private "favorite"
 * SharedPreferences, the wallpaper catalog, and a StaticImportedSource. All three come from a
 * FavoriteDependencies instance created fresh for each invoke, whose context and catalog are
 * Kotlin Lazy values resolved here on first access.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.favorite.FavoriteDependencies;
import app.favorite.FavoriteIdStorage;
import app.favorite.WallpapersStore;
import app.favorite.WallpapersStoreImpl;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.staticimport.StaticImportedSource;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesStoreProvider extends Lambda<WallpapersStore> implements Function0<WallpapersStore> {
    public static final FavoritesStoreProvider INSTANCE = new FavoritesStoreProvider();

    public FavoritesStoreProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public WallpapersStore invoke() {
        FavoriteDependencies favoriteDependencies = new FavoriteDependencies();
        Lazy contextDelegate = favoriteDependencies.contextDelegate;
        KProperty contextProperty = FavoriteDependencies.delegatedProperties[0];
        // The file name "favorite" ties every store built here to the same saved favorite ids,
        // even though each invoke makes new wrapper objects.
        SharedPreferences sharedPreferences = ((Context) contextDelegate.getValue()).getSharedPreferences("favorite", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        FavoriteIdStorage favoriteIdStorage = new FavoriteIdStorage(sharedPreferences);
        Lazy catalogDelegate = favoriteDependencies.catalogDelegate;
        KProperty catalogProperty = FavoriteDependencies.delegatedProperties[1];
        // The cast assumes the lazy catalog delegate yields a WallpaperRepository; any other value
        // throws ClassCastException before the store is built.
        WallpaperRepository catalog = (WallpaperRepository) catalogDelegate.getValue();
        StaticImportedSource wallpaperStore = favoriteDependencies.wallpaperStore;
        return new WallpapersStoreImpl(favoriteIdStorage, catalog, wallpaperStore);
    }
}
