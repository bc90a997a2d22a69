/*
 * Click handler that asks the held ImageCropView's cropImageView to rotate by 90 on every tap,
 * whichever view was clicked.
 */
package app.imagecrop;

import android.view.View;

import com.ralvalor.android.sdk.image_crop.ImageCropView;

/**
 * Custom listener to handle button tap and start transformation.
 */
public final class CropRotateClickListener implements View.OnClickListener {
    public final ImageCropView cropView;

    public CropRotateClickListener(ImageCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public final void onClick(View view) {
        cropView.cropImageView.rotateImage(90);
    }
}
