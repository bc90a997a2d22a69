/*
 * Forwards a long press on an item's content view to its presenter.
 */
package app.fentanix.screen;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final WallpaperItemView itemView;

    public ItemLongClickListener(WallpaperItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final boolean onLongClick(View view) {
        WallpaperItemPresenter itemPresenter = this.itemView.presenter;
        itemPresenter.onLongClick();
        // Returning true consumes the press, so the framework does not also deliver a normal
        // click.
        return true;
    }
}
