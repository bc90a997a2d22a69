/*
 * ExternalPicker that leaves launching to a PickerLauncher and relays pick results to its
 * listeners in registration order; the results arrive through notifyUriPicked or
 * notifyPickCanceled.
 */
package imageimport.picker;

import android.net.Uri;

import java.util.ArrayList;

public final class ImagePicker implements ExternalPicker {

    public final PickerLauncher launcher;

    @Override
    public void pickImage() {
        launcher.launch();
    }

    public final ArrayList<PickerListener> listeners;

    @Override
    public void addPickerListener(PickerListener listener) {
        // Duplicates are skipped, so each listener hears every result once; with no listeners the
        // notify methods do nothing.
        if (listeners.contains(listener)){
            return;
        }
        listeners.add(listener);
    }

    public interface PickerLauncher {
        void launch();
    }

    @Override
    public void notifyUriPicked(Uri uri) {
        for (PickerListener listener : listeners) {
            listener.onUriPicked(uri);
        }
    }

    @Override
    public void notifyPickCanceled() {
        for (PickerListener listener : listeners) {
            listener.onPickCanceled();
        }
    }

    public ImagePicker(PickerLauncher launcher) {
        this.launcher = launcher;
        this.listeners = new ArrayList<>();
    }
}
