package imageimport.picker;

import android.net.Uri;

/**
 *
 * A component that allows picking an image from another app.
 */
public interface ExternalPicker {

    void pickImage();

    /**
     * These forward a pick result or cancel to every registered PickerListener.
     */
    void notifyUriPicked(Uri imageUri);
    void notifyPickCanceled();
    void addPickerListener(PickerListener pickerListener);

    interface PickerListener {
        void onUriPicked(Uri pickedUri);
        void onPickCanceled();
    }

}
