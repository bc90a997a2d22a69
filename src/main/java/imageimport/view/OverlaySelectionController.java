/*
 * Keeps a selection state and an optional listener. Each check change goes to the listener first
 * and is then written to the state, so the listener is told the new value before the state holds
 * it.
 */
package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

/**
 * Forwards selection changes to the listener and to the selection state.
 */
public final class OverlaySelectionController implements SelectionOverlay {
    public final Checkable selectionState;

    /**
     * Null until setListener is called; while it is null, changes still reach the selection state.
     */
    public ImageImportItemViewSelectionOverlayView.SelectionListener listener;

    public OverlaySelectionController(Checkable selectionState) {
        this.selectionState = selectionState;
    }

    @Override public void onDragHandleTouched() {
        if (listener != null) {
            listener.onDragHandleTouched();
        }
    }

    @Override public void setChecked(boolean newCheckedValue) {
        if (listener != null) {
            listener.onSelectionChanged(newCheckedValue);
        }
        selectionState.setCheckedState(newCheckedValue);
    }

    // Toggles the current checked state.
    @Override public void toggleChecked() {
        // Reads the current state and negates it, so unchecked gives true; that value is then
        // reported and stored the same way as in setChecked.
        boolean newCheckedValue = !selectionState.isCheckedState();
        if (listener != null) {
            listener.onSelectionChanged(newCheckedValue);
        }
        selectionState.setCheckedState(newCheckedValue);
    }

    @Override public void setListener(ImageImportItemViewSelectionOverlayView.SelectionListener listener) {
        this.listener = listener;
    }
}
