/*
 * Scales a bitmap given maximum width and height bounds; implementations decide how.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapResizer {
  Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight);
}
