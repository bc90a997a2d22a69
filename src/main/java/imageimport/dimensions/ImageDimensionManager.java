/*
 * Contract for measuring and resizing bitmaps, with Dimensions holding a width and height that are
 * both positive.
 */
package imageimport.dimensions;

import android.graphics.Bitmap;

public interface ImageDimensionManager {
    Dimensions computeDimensions(Bitmap bitmap);

    Bitmap resize(Bitmap fullSizeInputTemporaryImage, Dimensions dimensions);

    final class Dimensions {
        public final int width;

        public final int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
            // Width is checked before height, so a 0x0 size reports the width in its
            // IllegalStateException message.
            if (this.width <= 0) {
                throw new IllegalStateException("Illegal image, widthPixel: " + this.width);
            }

            if (this.height <= 0) {
                throw new IllegalStateException("Illegal image, heightPixel: " + this.height);
            }
        }
    }
}
