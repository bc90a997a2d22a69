/*
 * Forwards a long click on a favorite cell to its item presenter and returns true, consuming the
 * event so that no ordinary click follows.
 */
package app.favorite;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FavoriteItemView itemView;

    public ItemLongClickListener(FavoriteItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final boolean onLongClick(View it) {
        itemView.itemPresenter.onItemLongClicked();
        return true;
    }
}
