/*
 * Adapts a CropView to CropScreen by showing or hiding its crop container, touching nothing else
 * in the view.
 */
package app.wallpaper.cropscreen;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.apps.wallpaper.crop_view.CropView;

public final class CropViewScreen implements CropScreen {
    // Dependencies ------------------------------------------------------------------------------
    public final CropView cropView;
    /**
     * Initialization ----------------------------------------------------------------------------
     */
    /**
     * @param cropView The {@link CropView} that the activity is using.
     */
    public CropViewScreen(@NonNull final CropView cropView) {
        this.cropView = cropView;
    }

    /**
     * Display ----------------------------------------------------------------------------
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public void setCropVisible(boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the container also gives up its layout space;
        // true restores VISIBLE.
        cropView.cropContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
