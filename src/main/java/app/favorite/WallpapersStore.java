/*
 * Defines the contract for the favorites collection. Callers can add, replace, delete or remove
 * many wallpapers, ask about membership or for the full list, and register listeners that are told
 * when the collection changes.
 */
package app.favorite;

import app.wallpaper.model.Wallpaper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WallpapersStore {
    void addWallpaper(@NotNull Wallpaper wallpaper);

    void setWallpapers(@NotNull List<? extends Wallpaper> wallpapers);

    void deleteWallpaper(@NotNull Wallpaper wallpaper);

    void removeWallpapers(@NotNull List<? extends Wallpaper> wallpapers);

    void addListener(@NotNull WallpapersListener listener);

    void removeListener(@NotNull WallpapersListener listener);

    @NotNull
    List<Wallpaper> getWallpapers();

    boolean containsWallpaper(@NotNull Wallpaper wallpaper);

    public interface WallpapersListener {
        void onWallpapersChanged();
    }
}
