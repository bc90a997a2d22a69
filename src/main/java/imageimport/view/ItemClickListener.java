/*
 * Passes a click on the item's view to that item's presenter, which is built first if it has not
 * been built yet.
 */
package imageimport.view;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageImportItemView itemView;

    public ItemClickListener(ImageImportItemView imageImportItemView) {
        this.itemView = imageImportItemView;
    }

    public final void onClick(View view) {
        ImageImportItemView.presenterOf(itemView).onClick();
    }
}
