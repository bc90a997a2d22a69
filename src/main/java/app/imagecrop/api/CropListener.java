package app.imagecrop.api;

import android.graphics.Bitmap;

import f.a.f_2;

import m.o_2;

/**
 * Definition of crop related methods.
 */
public interface CropListener {
    /**
     * NoOpCropListener implements onShow and onHide as empty methods.
     */
    void onShow();

    void onHide();

    void cropAsync(f_2<? super o_2> continuation, Bitmap bitmap);

    Object decodeImage(String imagePath, m.u.c<? super o_2> continuation);
}
