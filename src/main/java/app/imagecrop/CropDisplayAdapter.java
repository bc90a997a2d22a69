/*
 * Adapts an ImageCropView to the CropDisplay interface. Progress calls switch the view's
 * progressView between shown and gone, and bitmaps go straight to its cropImageView, so all
 * display state lives in the wrapped view.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import com.ralvalor.android.sdk.image_crop.ImageCropView;

import app.imagecrop.api.CropDisplay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of [CropDisplay] for [ImageCropView] to customise the display of the object.
 */
public final class CropDisplayAdapter implements CropDisplay {
    public final ImageCropView cropView;

    @Override
    public void setProgressVisible(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding takes the progress view out of layout
        // instead of leaving an empty gap.
        int visibility = visible ? 0 : 8;
        this.cropView.progressView.setVisibility(visibility);
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap raises the Kotlin null-parameter exception naming "bitmap" before the
        // image view is touched.
        if (bitmap == null) {
            Intrinsics.checkNotNullParameter(null, "bitmap");
            throw null;
        }

        this.cropView.cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public boolean isProgressVisible() {
        // Only VISIBLE counts as shown, so a progress view set to INVISIBLE elsewhere also reads
        // as hidden here.
        return this.cropView.progressView.getVisibility() == 0;
    }

    public CropDisplayAdapter(ImageCropView cropView) {
        this.cropView = cropView;
    }
}
