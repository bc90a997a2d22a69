package com.ralvalor.android.sdk.image_crop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.bitmap.BitmapGraph
import app.bitmap.BitmapLoader
import app.imagecrop.CropDisplayAdapter
import app.imagecrop.CropRotateClickListener
import app.imagecrop.FileOperations
import app.imagecrop.NoOpCropListener
import app.imagecrop.api.CropListener
import com.canhub.cropper.CropImageView
import com.approver.wallpaper.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Crop screen for one image: shows it in the cropper's view, lets it be rotated and the crop window
 * be set, and on the crop button saves the cropped part over the same file.
 */
class ImageCropView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val rootView: View = inflate(context, R.layout.feature_image_crop_view, this)

    @JvmField
    val cropImageView: CropImageView = rootView.findViewById<CropImageView>(R.id.feature_image_crop_view_crop_image_view)!!

    @JvmField
    val progressView: View = rootView.findViewById<View>(R.id.feature_image_crop_view_crop_button_loader)!!

    private val cropButton: View = rootView.findViewById<View>(R.id.feature_image_crop_view_crop_button)!!

    private val bitmapLoader by lazy { createBitmapLoader(this) }

    private val cropListener by lazy { createCropListener(this) }

    /**
     * Waits for the crop button while an image is shown.
     */
    private var pendingCrop: CancellableContinuation<Unit>? = null

    init {
        rootView.findViewById<View>(R.id.feature_image_crop_view_rotate_btn)!!
            .setOnClickListener(CropRotateClickListener(this))
        cropButton.setOnClickListener {
            val continuation = pendingCrop ?: return@setOnClickListener
            pendingCrop = null
            cropListener.onShow()
            cropListener.cropAsync(continuation, cropImageView.getCroppedImage()!!)
        }
    }

    /**
     * Returns once the image at the path has been cropped and saved over itself, and throws when it
     * could not be decoded or saved.
     */
    suspend fun crop(path: String) {
        cropListener.onShow()
        suspendCoroutineUninterceptedOrReturn<Unit> { cropListener.decodeImage(path, it) }
        cropListener.onHide()
        suspendCancellableCoroutine<Unit> { pendingCrop = it }
        cropListener.onHide()
    }

    companion object {

        @JvmStatic
        fun createCropListener(view: ImageCropView): CropListener =
            if (view.isInEditMode) {
                NoOpCropListener()
            } else {
                ImageCropListener(CropDisplayAdapter(view), view.bitmapLoader, FileOperations())
            }

        @JvmStatic
        fun createBitmapLoader(view: ImageCropView): BitmapLoader =
            BitmapGraph.graphAccess.bitmapDecoder
    }
}
