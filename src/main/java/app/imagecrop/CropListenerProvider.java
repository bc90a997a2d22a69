/*
 * Zero-argument Kotlin function that asks ImageCropView for a CropListener bound to the held view,
 * building a new one on each invoke call.
 */
package app.imagecrop;

import com.ralvalor.android.sdk.image_crop.ImageCropView;

import app.imagecrop.api.CropListener;

import kotlin.jvm.internal.Lambda;

public final class CropListenerProvider extends Lambda<CropListener> implements kotlin.jvm.functions.Function0<CropListener> {
    public final ImageCropView cropView;

    @Override
    public CropListener invoke() {
        return ImageCropView.createCropListener(this.cropView);
    }

    public CropListenerProvider(ImageCropView cropView) {
        // super(0) declares the lambda's arity as zero, which matches Function0.
        super(0);
        this.cropView = cropView;
    }
}
