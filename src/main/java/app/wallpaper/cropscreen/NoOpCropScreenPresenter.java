/*
 * CropScreenPresenter that does nothing on any call, yet keeps the same null checks as
 * CropScreenPresenterImpl on attachScreen and cropAndSave. A null argument therefore fails the
 * same way whichever presenter is in use.
 */
package app.wallpaper.cropscreen;

import androidx.annotation.NonNull;

public final class NoOpCropScreenPresenter implements CropScreenPresenter {
    /**
     * Lifecycle --------------------------------------------------------------------------------
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public void detachScreen() {
        //no-op
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachScreen(@NonNull CropScreen screen) {
        // Rejects null even though the screen is then discarded, matching the real presenter's
        // contract.
        if (screen == null) {
            throw new IllegalArgumentException("screen");
        }
        //no-op
    }

    /**
     * User Input --------------------------------------------------------------------------------
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public void cropAndSave(@NonNull String imageFilePath) {
        if (imageFilePath == null) {
            throw new IllegalArgumentException("imageFilePath");
        }
        //no-op
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelCrop() {
        //no-op
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        //no-op
    }
}
