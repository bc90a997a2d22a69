/*
 * Reads a bitmap's pixel size into Dimensions and hands resizing to the BitmapResizer with the
 * target width and height. Because Dimensions rejects sides that are not positive,
 * computeDimensions throws IllegalStateException for a bitmap whose width or height is zero or
 * less.
 */
package imageimport.dimensions;

import android.graphics.Bitmap;

import app.bitmap.BitmapLoader;
import app.bitmap.BitmapResizer;

public final class DefaultImageDimensionManager implements ImageDimensionManager {

    public final BitmapResizer bitmapResizer;

    @Override
    public Dimensions computeDimensions(Bitmap source) {
        return new Dimensions(source.getWidth(), source.getHeight());
    }

    @Override
    public Bitmap resize(Bitmap fullSizeInputTemporaryImage, Dimensions imageDimensions) {
        return this.bitmapResizer.resize(fullSizeInputTemporaryImage, imageDimensions.width, imageDimensions.height);
    }

    public DefaultImageDimensionManager(BitmapLoader bitmapDecoder, BitmapResizer bitmapResizer) {
        this.bitmapResizer = bitmapResizer;
    }
}
