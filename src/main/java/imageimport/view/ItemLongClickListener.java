/*
 * Forwards a long click to the item's presenter and returns true, consuming it so Android does not
 * also deliver a click.
 */
package imageimport.view;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ImageImportItemView itemView;

    public ItemLongClickListener(ImageImportItemView imageImportItemView) {
        this.itemView = imageImportItemView;
    }

    public final boolean onLongClick(View view) {
        ImageImportItemView.presenterOf(itemView).onLongClick();
        return true;
    }
}
