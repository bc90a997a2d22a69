package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

public final class SelectionOverlayListener implements ImageImportItemViewSelectionOverlayView.SelectionListener {
    public final ImageImportItemView itemView;

    public SelectionOverlayListener(ImageImportItemView imageImportItemView) {
        this.itemView = imageImportItemView;
    }

    /**
     * A touch on the drag handle requests a drag, not a selection change. If no drag listener is
     * set, the touch is ignored.
     */
    public void onDragHandleTouched() {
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
