/*
 * Forwards a click on a favorite cell to that cell's item presenter, which chooses between
 * toggling selection and forwarding the click.
 */
package app.favorite;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FavoriteItemView itemView;

    public ItemClickListener(FavoriteItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        itemView.itemPresenter.onItemClicked();
    }
}
