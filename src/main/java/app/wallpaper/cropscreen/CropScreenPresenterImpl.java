/*
 * Runs the crop screen flow. onResume registers a BackPressedHandler that consumes every back
 * press. cropAndSave and cancelCrop both hide the crop view and unregister that handler, and
 * cropAndSave also marks the image cropped through the CropManager. A screen must be attached
 * before either of those two calls, since both call it directly.
 */
package app.wallpaper.cropscreen;

import androidx.annotation.NonNull;

import app.home.navigation.BackPressedManager;
import app.wallpaper.crop.CropManager;

public final class CropScreenPresenterImpl implements CropScreenPresenter {
    // Dependencies ------------------------------------------------------------------------------
    public final BackPressedManager backPressedManager;
    public final CropManager cropManager;

    // Internal State ----------------------------------------------------------------------------
    public final BackPressedHandler backHandler;
    public CropScreen screen;
    /**
     * Initialization ----------------------------------------------------------------------------
     */
    public CropScreenPresenterImpl(
            @NonNull final BackPressedManager homeActivityBackPressedManager,
            @NonNull final CropManager cropManager
    ) {
        this.backPressedManager = homeActivityBackPressedManager;
        this.cropManager = cropManager;
        // One handler for the presenter's lifetime, so removeListener gets the same object that
        // onResume added.
        this.backHandler = new BackPressedHandler();
    }

    /**
     * Lifecycle --------------------------------------------------------------------------------
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public void detachScreen() {
        // Until attachScreen runs again, cropAndSave and cancelCrop throw NullPointerException.
        this.screen = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachScreen(@NonNull CropScreen screen) {
        if (screen == null) {
            throw new IllegalArgumentException("screen");
        }
        this.screen = screen;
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

        this.screen.setCropVisible(false);
        // If this throws, the next line is skipped and back presses stay consumed, though the crop
        // view is already hidden.
        this.cropManager.cropImage(imageFilePath);
        this.backPressedManager.removeListener(this.backHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelCrop() {
        // Hides the crop and releases back as cropAndSave does, but leaves the image unmarked.
        this.screen.setCropVisible(false);
        this.backPressedManager.removeListener(this.backHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Back presses are consumed from here until cropAndSave or cancelCrop unregisters the
        // handler.
        this.backPressedManager.addListener(this.backHandler);
    }
}
