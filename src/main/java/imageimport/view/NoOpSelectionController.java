/*
 * Implements the selection overlay with empty methods, so drag touches, check changes and listener
 * registration are all ignored.
 */
package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

public final class NoOpSelectionController implements SelectionOverlay {
    @Override public void onDragHandleTouched() { }
    @Override public void setChecked(boolean newCheckedValue) { }
    @Override public void toggleChecked() { }
    @Override public void setListener(
            ImageImportItemViewSelectionOverlayView.SelectionListener listener) { }
}
