/*
 * Forwards a click on an item's content view to that item view's presenter; the clicked view is
 * ignored.
 */
package app.fentanix.screen;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final WallpaperItemView itemView;

    public ItemClickListener(WallpaperItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        this.itemView.presenter.onClick();
    }
}
