/*
 * Turns picker results into saved images. For each picked Uri it posts work to the manager's
 * background thread that decodes the bitmap, scales it, names it from the current time and writes
 * it as WEBP into the output folder. It then reports the new path to the manager's listeners on
 * the main thread. A failed write is reported as onPickFinished instead.
 */
package app.imageimport.internal;

import android.graphics.Bitmap;
import android.net.Uri;

import app.imageimport.ImageImportApi;

import imageimport.picker.ExternalPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExternalPickListener implements ExternalPicker.PickerListener {

    public final ImageImportManager manager;

    public ExternalPickListener(ImageImportManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUriPicked(final Uri uri) {
        // onUriPicked returns at once, and the decoding, scaling and writing happen later on the
        // background thread.
        this.manager.dispatcher.runInBackground(new Runnable() {
            @Override
            public final void run() {
                Bitmap decodedBitmap = manager.bitmapDecoder.decodeUri(uri, null, false);

                Bitmap scaledBitmap = manager.imageCleanerManager.scaleToLimit(decodedBitmap);

                // The name is the current time in this pattern followed by _img, with no
                // extension. Two picks saved within the same second therefore get the same path,
                // and the second write replaces the first file.
                String imageName = manager.timeManager.formatCurrentDate("yyyy_MM_dd_HH_mm_ss") + "_img";

                final String path = manager.fileOutputFolderManager.getOutputFolderPath() + "/" + imageName;
                File outputFile = new File(path);
                // A FileNotFoundException from opening the stream, or an IOException while closing
                // it, lands in the catch below.
                try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                    scaledBitmap.compress(Bitmap.CompressFormat.WEBP, 90, outputStream);
                } catch (IOException e) {
                    // The image isn't imported; the listeners hear that the pick ended, as on a cancel.
                    manager.dispatcher.runOnMain(new Runnable() {
                        @Override
                        public final void run() {
                            onPickCanceled();
                        }
                    });
                    return;
                }

                manager.dispatcher.runOnMain(new Runnable() {
                    @Override
                    public final void run() {
                        for (ImageImportApi.ImportListener listener : manager.listeners) {
                            listener.onImageImported(path);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPickCanceled() {
        // The picker calls this on a cancel, and it also runs via runOnMain after a failed write.
        // It loops over the manager's live list, so adding or removing a listener inside
        // onPickFinished changes that list mid-loop.
        for (ImageImportApi.ImportListener listener : this.manager.listeners) {
            listener.onPickFinished();
        }
    }
}
