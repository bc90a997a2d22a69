/*
 * Interface only; implementations supply existence checks, deletion, bitmap saving to a path,
 * error logging and a coroutine scope for the work.
 */
package app.imagecrop.api.files;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;

/**
 * File work of the crop view: the cropped bitmap is saved over the imported image.
 */
public interface FileAccess {
    boolean fileExists(String path);

    CoroutineScope createScope();

    void saveBitmap(Bitmap bitmap, String outputPath);

    boolean deleteFile(String path);

    void logError(String message, Throwable error);
}
