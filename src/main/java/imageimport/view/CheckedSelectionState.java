/*
 * Exposes the checked state of an overlay view's radio button through the Checkable interface, so
 * reading or setting the state goes straight to that button's own checked flag.
 */
package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

public final class CheckedSelectionState implements Checkable {
    public final ImageImportItemViewSelectionOverlayView overlayView;

    public CheckedSelectionState(ImageImportItemViewSelectionOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override public void setCheckedState(boolean value) {
        overlayView.radioButton.setChecked(value);
    }

    @Override public boolean isCheckedState() {
        return overlayView.radioButton.isChecked();
    }
}
