/*
 * Backs the crop screen's listener with background file work. decodeImage records the path,
 * decodes the file on the scope that the file access creates, and then on the main thread either
 * shows the bitmap or logs the error before resuming the caller. cropAsync saves the cropped
 * bitmap over that recorded path and resumes with the result of the save. decodeImage has to run
 * first, because only it sets the path.
 */
package com.ralvalor.android.sdk.image_crop

import android.graphics.Bitmap
import app.bitmap.BitmapLoader
import app.imagecrop.api.CropDisplay
import app.imagecrop.api.CropListener
import app.imagecrop.api.files.FileAccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decodes the image into the display and saves the cropped bitmap over it, both off the main
 * thread; the display and the continuations are served on the main thread.
 */
class ImageCropListener(
    private val display: CropDisplay,
    private val bitmapLoader: BitmapLoader,
    private val fileAccess: FileAccess
) : CropListener {

    private val scope = fileAccess.createScope()

    /**
     * Written by decodeImage and read by cropAsync. It stays null until the first decode starts.
     */
    private var imagePath: String? = null

    override fun onShow() = display.setProgressVisible(true)

    override fun onHide() = display.setProgressVisible(false)

    override fun decodeImage(imagePath: String, continuation: Continuation<in Unit>): Any {
        this.imagePath = imagePath
        scope.launch {
            val result = runCatching { bitmapLoader.decodeFile(imagePath, null, false) }
            withContext(Dispatchers.Main) {
                result.onSuccess { display.setBitmap(it) }
                result.onFailure { fileAccess.logError("Image could not be decoded: $imagePath", it) }
                // The bitmap maps to Unit, so a good decode resumes the caller with Unit and a
                // failed one resumes it with the decode's exception.
                continuation.resumeWith(result.map { })
            }
        }
        // Tells the suspending caller to wait. The launched coroutine resumes it later on the main
        // thread.
        return COROUTINE_SUSPENDED
    }

    override fun cropAsync(continuation: CancellableContinuation<in Unit>, bitmap: Bitmap) {
        // With no path recorded there is nothing to save over, so the caller resumes at once.
        val path = imagePath ?: return continuation.resume(Unit)
        scope.launch {
            val result = runCatching { fileAccess.saveBitmap(bitmap, path) }
            result.onFailure { fileAccess.logError("Cropped image could not be saved: $path", it) }
            // A failed save has already been logged and now resumes the caller with its exception.
            withContext(Dispatchers.Main) { continuation.resumeWith(result) }
        }
    }
}
