/*
 * A no-argument Kotlin function object that, on each invoke, returns the presenter built by the
 * overlay view's createPresenter for the view it holds.
 */
package imageimport.view;

import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectionControllerProvider extends Lambda<SelectionOverlay> implements Function0<SelectionOverlay> {
    public final ImageImportItemViewSelectionOverlayView overlayView;

    public SelectionControllerProvider(ImageImportItemViewSelectionOverlayView overlayView) {
        // Zero is the function's arity, which Lambda requires.
        super(0);
        this.overlayView = overlayView;
    }

    @Override
    public SelectionOverlay invoke() {
        return ImageImportItemViewSelectionOverlayView.createPresenter(overlayView);
    }
}
