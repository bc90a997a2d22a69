/*
 * Implements ItemView by acting on a FavoriteItemView's child views. Overlay calls go to the
 * selection overlay, and the wallpaper goes to the wallpaper view. It holds no state of its own.
 */
package app.favorite;

import android.view.View;

import app.wallpaper.presenter2.WallpaperSelection;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards the ItemView calls to the FavoriteItemView.
 */
public final class ItemViewDelegate implements ItemView {
    public final FavoriteItemView itemView;

    public ItemViewDelegate(FavoriteItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void toggleOverlaySelected() {
        itemView.selectionOverlayView.toggleSelected();
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        // GONE takes the overlay out of the layout while not selecting, rather than only hiding
        // it.
        itemView.selectionOverlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOverlaySelected(boolean selected) {
        itemView.selectionOverlayView.setOverlaySelected(selected);
    }

    @Override
    public void setWallpaper(@NotNull WallpaperSelection wallpaperSelection) {
        itemView.wallpaperView.setWallpaper(wallpaperSelection);
    }
}
