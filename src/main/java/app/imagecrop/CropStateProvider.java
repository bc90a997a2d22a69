package app.imagecrop;

import com.ralvalor.android.sdk.image_crop.ImageCropView;

import app.bitmap.BitmapLoader;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function that asks ImageCropView for a BitmapLoader bound to the held view,
 * building a new one on each invoke call.
 */
public final class CropStateProvider extends Lambda<BitmapLoader> implements kotlin.jvm.functions.Function0<BitmapLoader> {

    public final ImageCropView cropView;

    @Override
    public BitmapLoader invoke() {
        return ImageCropView.createBitmapLoader(this.cropView);
    }

    public CropStateProvider(ImageCropView cropView) {
        // super(0) declares the lambda's arity as zero, which matches Function0.
        super(0);
        this.cropView = cropView;
    }
}
