/*
 * Measures a bitmap through the ImageDimensionManager and returns it unchanged when neither side
 * exceeds 900 pixels; otherwise it returns the resized bitmap that manager produces.
 */
package imageimport.scaling;

import android.graphics.Bitmap;

import imageimport.dimensions.ImageDimensionManager;
import imageimport.dimensions.ImageDimensionManager.Dimensions;

public final class LimitedBitmapScaler implements BitmapScaler {
    public final ImageDimensionManager dimensionManager;

    @Override
    public Bitmap scaleToLimit(Bitmap bitmap) {
        Dimensions imageDimensions = dimensionManager.computeDimensions(bitmap);
        int size = Math.max(imageDimensions.width, imageDimensions.height);
        if (size > 900) {
            // limit the larger side to 900 pixels and keep the aspect ratio
            int width = imageDimensions.width;
            int height = imageDimensions.height;
            // The short side is truncated, so 1800x1200 becomes 900x600 and 1000x2000 becomes
            // 450x900, and a square takes the second branch. A short side that truncates to 0,
            // such as 1x2000, makes Dimensions throw.
            imageDimensions = height > width
                    ? new Dimensions((int) ((float) (width * 900) / height), 900)
                    : new Dimensions(900, (int) ((float) (height * 900) / width));
            bitmap = dimensionManager.resize(bitmap, imageDimensions);
        }
        return bitmap;
    }

    public LimitedBitmapScaler(ImageDimensionManager imageDimensionManager) {
        this.dimensionManager = imageDimensionManager;
    }
}
