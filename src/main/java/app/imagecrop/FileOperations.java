/*
 * File and coroutine helpers behind FileAccess. The existence check, deletion and WebP saving work
 * on plain java.io.File paths, createScope hands out a fresh background coroutine scope, and
 * errors go to the Android log under the tag "CropView". The class holds no fields, so its methods
 * share no state and can be called in any order.
 */
package app.imagecrop;

import android.graphics.Bitmap;
import android.util.Log;

import app.imagecrop.api.files.FileAccess;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileOperations
        implements FileAccess {
    @Override
    public boolean fileExists(String path) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(null, "path");
            throw null;
        }

        return (new File(path)).exists();
    }

    @Override
    public CoroutineScope createScope() {
        // Each call builds a new Job, so cancelling one returned scope leaves other scopes
        // running, and Dispatchers.Default runs their work on the shared background pool.
        return CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
    }

    @Override
    public void saveBitmap(Bitmap bitmap, String outputPath) {
        // Every throwable, including the null checks below and an IOException from opening the
        // file, is rethrown unchanged through sneakyThrow, so callers can receive checked IO
        // errors with no throws clause.
        try {
            if (bitmap == null) {
                Intrinsics.checkNotNullParameter(null, "bitmap");
                throw null;
            }

            if (outputPath == null) {
                Intrinsics.checkNotNullParameter(null, "outputPath");
                throw null;
            }

            File file = new File(outputPath);
            // Opening the stream creates the file or truncates an existing one, and it throws
            // FileNotFoundException when the parent directory is missing.
            FileOutputStream out = new FileOutputStream(file);

            try {
                // Quality 100 is the top of Bitmap.compress's 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // closeFinally closes the stream and, if close itself fails, attaches that
                    // failure as suppressed to the original error, which then propagates.
                    CloseableKt.closeFinally(out, error);
                }
            }
            // On the success path the stream is closed with no cause, so a failing close surfaces
            // as its own exception.
            CloseableKt.closeFinally(out, null);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public boolean deleteFile(String path) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(null, "path");
            throw null;
        }

        // File.delete returns false, without throwing, when the file is missing or cannot be
        // removed, and it removes a directory only if it is empty.
        return (new File(path)).delete();
    }

    @Override
    public void logError(String message, Throwable error) {
        Log.e("CropView", message, error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
