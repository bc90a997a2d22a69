/*
 * Display contract for the crop screen: show or hide progress, read back whether progress is
 * shown, and set the displayed bitmap.
 */
package app.imagecrop.api;

import android.graphics.Bitmap;

public interface CropDisplay {
    void setProgressVisible(boolean visible);
    void setBitmap(Bitmap bitmap);
    boolean isProgressVisible();

}
