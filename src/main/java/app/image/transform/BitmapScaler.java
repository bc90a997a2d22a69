/*
 * Resizes to the exact width and height given, with filtering off, so the aspect ratio is not
 * preserved.
 */
package app.image.transform;

import android.graphics.Bitmap;

import app.bitmap.BitmapResizer;

public final class BitmapScaler implements BitmapResizer {

    @Override
    public Bitmap resize(Bitmap bitmap, int width, int height) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height,
                false);
        return scaledBitmap;
    }
}
