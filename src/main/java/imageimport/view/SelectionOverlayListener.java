package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

public final class SelectionOverlayListener implements ImageImportItemViewSelectionOverlayView.SelectionListener {
    public final ImageImportItemView itemView;

    public SelectionOverlayListener(ImageImportItemView imageImportItemView) {
        this.itemView = imageImportItemView;
    }

    /**
     * A radio click requests a drag, not a selection change. If no drag listener is set, the click
     * is ignored.
     */
    public void onRadioClicked() {
        ImageImportItemView.DragIconListener dragIconListener = itemView.dragIconListener;
        if (dragIconListener != null) {
            dragIconListener.onDragRequested();
        }
    }

    /**
     * Selection changes go through the item presenter, which does nothing while no selection logic
     * is set.
     */
    public void onSelectionChanged(boolean isSelected) {
        ImageImportItemView.presenterOf(itemView).setSelected(isSelected);
    }
}
