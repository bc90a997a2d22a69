/*
 * Defines the contract between a favorite cell and its logic. bind and unbind bracket window
 * attachment, the setters supply data and selection logic, and the callbacks report user input.
 */
package app.favorite;

import app.wallpaper.model.Wallpaper;

import org.jetbrains.annotations.NotNull;

public interface ItemPresenter {

    void bind();

    void unbind();

    void setWallpaper(@NotNull Wallpaper wallpaper);

    void setSelectionLogic(@NotNull ItemSelectionLogic selectionLogic);

    void setSelected(boolean selected);

    void onItemClicked();

    void onItemLongClicked();
}
