package imageimport.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

/**
 * A {@link View.OnTouchListener} that notifies the presenter of a {@link ImageImportItemViewSelectionOverlayView}
 * when a touch starts, without consuming the event.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final ImageImportItemViewSelectionOverlayView overlayView;

    public OverlayTouchListener(final ImageImportItemViewSelectionOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN reaches the presenter. Moves, ups and cancels are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageImportItemViewSelectionOverlayView.presenterOf(overlayView).onDragHandleTouched();
        }

        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
