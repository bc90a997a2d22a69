/*
 * Lists the operations the item presenter performs on a favorite cell: overlay visibility, the
 * overlay's check state and the wallpaper to display.
 */
package app.favorite;

import app.wallpaper.presenter2.WallpaperSelection;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the view of a wallpaper item.
 */
public interface ItemView {

    void setOverlayVisible(boolean visible);

    void setOverlaySelected(boolean selected);

    void setWallpaper(@NotNull WallpaperSelection wallpaper);

    void toggleOverlaySelected();
}
