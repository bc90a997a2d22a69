package app.wallpaper.cropscreen;

import androidx.annotation.NonNull;

/**
 * Drives the crop screen; attach a screen before cropAndSave or cancelCrop, and detach drops the
 * screen reference.
 */
public interface CropScreenPresenter {
    /**
     * Lifecycle --------------------------------------------------------------------------------
     */
    void detachScreen();

    void attachScreen(@NonNull CropScreen screen);

    /**
     * User Input --------------------------------------------------------------------------------
     */
    void cropAndSave(@NonNull String imageFilePath);

    void cancelCrop();

    void onResume();
}
