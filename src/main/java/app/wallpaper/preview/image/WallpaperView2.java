/*
 * The presenter's output: an image by path or as a bitmap, plus two lifecycle signals.
 */
package app.wallpaper.preview.image;

import android.graphics.Bitmap;

public interface WallpaperView2 {
    void showPath(String path);

    void showBitmap(Bitmap bitmap);

    void onAttach();

    void onDetach();

}
