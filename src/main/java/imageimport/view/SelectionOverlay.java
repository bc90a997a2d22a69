package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

/**
 * Check state, listener, show and toggle for an item's selection overlay.
 */
public interface SelectionOverlay {
    void setChecked(boolean isChecked);
    void setListener(ImageImportItemViewSelectionOverlayView.SelectionListener selectionListener);
    void show();
    void toggleChecked();
}
