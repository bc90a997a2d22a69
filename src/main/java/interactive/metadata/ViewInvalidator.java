/*
 * When run, it requests a redraw and then reads the view's listener field at that moment, so a
 * listener set after construction is still called.
 */
package interactive.metadata;

import com.ralvalor.android.sdk.interactive_view.InteractiveView;

/**
 * Invalidates an {@link InteractiveView} and then notifies its listener, if any.
 */
public final class ViewInvalidator implements Runnable {
    public final InteractiveView view;

    public ViewInvalidator(InteractiveView view) {
        this.view = view;
    }

    @Override public final void run() {
        view.invalidate();
        InteractiveView.InvalidateListener invalidateListener = view.invalidateListener;
        if (invalidateListener != null) {
            invalidateListener.onReset();
        }
    }
}
