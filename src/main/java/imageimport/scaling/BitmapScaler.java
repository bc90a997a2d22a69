/*
 * Returns a bitmap that fits within a size limit chosen by the implementation.
 */
package imageimport.scaling;

import android.graphics.Bitmap;

public interface BitmapScaler {
    Bitmap scaleToLimit(Bitmap bitmap);
}
