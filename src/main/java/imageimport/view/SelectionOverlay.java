package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

/**
 * Check state, listener, drag-handle touch and toggle for an item's selection overlay.
 */
public interface SelectionOverlay {
    void setChecked(boolean isChecked);
    void setListener(ImageImportItemViewSelectionOverlayView.SelectionListener selectionListener);
    void onDragHandleTouched();
    void toggleChecked();
}
