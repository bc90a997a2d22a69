/*
 * CropListener whose callbacks do nothing: show and hide are empty, decodeImage completes at once
 * with Unit, and cropAsync only checks its continuation for null.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import app.imagecrop.api.CropListener;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpCropListener implements CropListener {
    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public Object decodeImage(String source, Continuation<? super Unit> continuation) {
        // Returns Unit at once; the source path is never read.
        return Unit.INSTANCE;
    }

    @Override
    public void cropAsync(CancellableContinuation<? super Unit> continuation, Bitmap bitmap) {
        // After this check the continuation is neither resumed nor cancelled, so a coroutine
        // waiting on it stays suspended until it is cancelled from outside.
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(null, "continuation");
            throw null;
        }

    }
}
