/*
 * Zero-argument Kotlin function object that, each time it is invoked, returns the CropViewScreen
 * built by CropView.createScreen from the CropView it holds.
 */
package app.wallpaper.cropscreen;

import androidx.annotation.NonNull;

import com.ralvalor.android.apps.wallpaper.crop_view.CropView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropManagerFactory extends Lambda<CropViewScreen> implements Function0<CropViewScreen> {
    // Dependencies ------------------------------------------------------------------------------
    public final CropView cropView;
    /**
     * Initialization ----------------------------------------------------------------------------
     */
    /**
     * @param cropView The {@link CropView} that creates the screen.
     */
    public CropManagerFactory(@NonNull final CropView cropView) {
        // Passes arity 0 to Lambda, matching the no-argument invoke of Function0.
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
    public CropViewScreen invoke() {
        // The held CropView goes to the static createScreen as its argument.
        return CropView.createScreen(this.cropView);
    }
}
