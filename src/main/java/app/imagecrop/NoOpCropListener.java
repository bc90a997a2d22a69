package app.imagecrop;

import android.graphics.Bitmap;

import app.imagecrop.api.CropListener;

import f.a.f_2;

import m.o_2;
import m.x.c.h;

public final class NoOpCropListener implements CropListener {
    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public Object decodeImage(String source, m.u.c<? super o_2> continuation) {
        // Returns o_2.a at once; the source path is never read.
        return o_2.a;
    }

    @Override
    public void cropAsync(f_2<? super o_2> continuation, Bitmap bitmap) {
        // Only a null continuation is rejected; otherwise the continuation is not called here.
        if (continuation == null) {
            h.f("continuation");
            throw null;
        }

    }
}
