/*
 * Crop callbacks: show and hide hooks, a crop that reports back through a cancellable
 * continuation, and image decoding that takes a continuation and completes with Unit.
 */
package app.imagecrop.api;

import android.graphics.Bitmap;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Definition of crop related methods.
 */
public interface CropListener {
    void onShow();

    void onHide();

    void cropAsync(CancellableContinuation<? super Unit> continuation, Bitmap bitmap);

    Object decodeImage(String imagePath, Continuation<? super Unit> continuation);
}
