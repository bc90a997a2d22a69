/*
 * Stores favorites as wallpaper ids in a FavoriteIdStore and turns them back into Wallpaper
 * objects on read. Imported wallpapers are searched first and the catalog repository second. Every
 * write goes only to the id store. Listeners hear about changes through a WallpapersChangeRelay
 * registered on the id store in the constructor, so they are notified only when the id store
 * reports a change.
 */
package app.favorite;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.staticimport.StaticImportedSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the user's favorite wallpapers, backed by the favorite id store,
 * and forwards the store changes to its listeners.
 */
public final class WallpapersStoreImpl implements WallpapersStore {
    public final FavoriteIdStore idStore;
    public final WallpaperRepository catalogProvider;
    public final StaticImportedSource staticImportedWallpaperManager;
    /**
     * Keeps registration order, and addListener refuses duplicates.
     */
    public final ArrayList<WallpapersListener> listeners;

    public WallpapersStoreImpl(@NotNull FavoriteIdStore idStore,
                               @NotNull WallpaperRepository catalogProvider,
                               @NotNull StaticImportedSource staticImportedWallpaperManager) {
        this.idStore = idStore;
        this.catalogProvider = catalogProvider;
        this.staticImportedWallpaperManager = staticImportedWallpaperManager;
        this.listeners = new ArrayList();
        this.idStore.addListener((FavoriteIdStore.Listener)(new WallpapersChangeRelay(this)));
    }

    @Override
    public final void addWallpaper(@NotNull Wallpaper wallpaper) {
        // Only the id is kept, so two Wallpaper objects with the same id count as one favorite.
        this.idStore.add(wallpaper.wallpaperId);
    }

    @Override
    public final void deleteWallpaper(@NotNull Wallpaper wallpaper) {
        idStore.remove(wallpaper.wallpaperId);
    }

    @Override
    public final void removeWallpapers(@NotNull List<? extends Wallpaper> wallpapers) {
        // Collects the ids in list order and hands them to the id store in one call.
        ArrayList<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            ids.add(wallpaper.wallpaperId);
        }
        idStore.removeAll(ids);
    }

    @Override
    public void setWallpapers(@NotNull List<? extends Wallpaper> wallpapers) {
        // Passes the ids, in list order, to the id store's setAll in a single call.
        ArrayList<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            ids.add(wallpaper.wallpaperId);
        }
        idStore.setAll(ids);
    }

    @Override
    public void removeListener(@NotNull WallpapersListener wallpapersListener) {
        listeners.remove(wallpapersListener);
    }

    @Override
    public void addListener(@NotNull WallpapersListener wallpapersListener) {
        if (!listeners.contains(wallpapersListener)) {
            listeners.add(wallpapersListener);
        }
    }

    @Override
    public boolean containsWallpaper(@NotNull Wallpaper wallpaper) {
        // Membership is decided by id only, and the stored id list is read on every call.
        return idStore.getAll().contains(wallpaper.wallpaperId);
    }

    @NotNull
    @Override
    public List<Wallpaper> getWallpapers() {
        // The result follows the id store's order, one entry per stored id. For each id, the
        // imported list is scanned before the catalog is asked, so a lookup costs up to the number
        // of imported wallpapers. For example, 3 ids and 50 imported wallpapers mean up to 150
        // comparisons.
        List favoriteIds = idStore.getAll();
        ArrayList favoriteWallpapers  = new ArrayList();
        List importedWallpapers = staticImportedWallpaperManager.getWallpapers();
        for (Object o : favoriteIds) {
            String id = (String) o;
            Object wallpaper = null;

            // Imported wallpapers take precedence over the catalog.
            for (Object o2 : importedWallpapers) {
                if (Intrinsics.areEqual(((Wallpaper) o2).wallpaperId, id)) {
                    wallpaper = o2;
                    break;
                }
            }
            if (wallpaper == null) {
                wallpaper = catalogProvider.getWallpaper(id);
            }

            favoriteWallpapers.add(wallpaper);
        }

        return favoriteWallpapers;
    }
}
