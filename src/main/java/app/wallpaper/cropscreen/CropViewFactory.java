/*
 * Zero-argument Kotlin function object that, each time it is invoked, returns the
 * CropScreenPresenter produced by CropView.createPresenter for the CropView it holds.
 */
package app.wallpaper.cropscreen;

import androidx.annotation.NonNull;

import com.ralvalor.android.apps.wallpaper.crop_view.CropView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropViewFactory extends Lambda<CropScreenPresenter> implements Function0<CropScreenPresenter> {
    // Dependencies ------------------------------------------------------------------------------
    public final CropView cropView;
    /**
     * Initialization ----------------------------------------------------------------------------
     */
    /**
     * @param cropView The {@link CropView} that creates the presenter.
     */
    public CropViewFactory(@NonNull final CropView cropView) {
        // Arity 0 matches the no-argument invoke declared by Function0.
        super(0);
        this.cropView = cropView;
    }

    /**
     * Queries ----------------------------------------------------------------------------
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public CropScreenPresenter invoke() {
        // The held CropView is handed to the static createPresenter as its argument, and that
        // method chooses which presenter comes back.
        return CropView.createPresenter(this.cropView);
    }
}
