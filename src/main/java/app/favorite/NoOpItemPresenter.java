/*
 * ItemPresenter whose every method returns at once without touching its arguments, so binding,
 * selection and click calls have no effect and no state is kept.
 */
package app.favorite;

import app.wallpaper.model.Wallpaper;

/**
 * Item presenter that ignores every call; FavoriteItemView uses it in the layout editor.
 */
public final class NoOpItemPresenter implements ItemPresenter {
    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
    }

    @Override
    public void setWallpaper(Wallpaper wallpaper) {
    }

    @Override
    public void setSelectionLogic(ItemSelectionLogic selectionLogic) {
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public void onItemClicked() {
    }

    @Override
    public void onItemLongClicked() {
    }
}
