package com.ralvalor.android.sdk.image_crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap filling the view; the view's frame is the crop window. Dragging moves the image
 * under the window, rotateImage turns it, and getCroppedImage returns the part inside the window.
 */
public final class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        offsetX = 0f;
        offsetY = 0f;
        super.setImageBitmap(bitmap);
        updateMatrix();
    }

    /**
     * Turns the image clockwise by the given degrees.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The part of the image inside the view's frame, or the whole image before the view is laid out.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return bitmap;
        }
        float scale = scale();
        int x = clamp(Math.round(-translationX() / scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round(-translationY() / scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(getWidth() / scale), 1, bitmap.getWidth() - x);
        int height = clamp(Math.round(getHeight() / scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                updateMatrix();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private float scale() {
        return Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    // The image is centred, then moved by the drag offset as far as it still covers the frame.
    private float translationX() {
        float free = getWidth() - bitmap.getWidth() * scale();
        offsetX = Math.max(free / 2f, Math.min(-free / 2f, offsetX));
        return free / 2f + offsetX;
    }

    private float translationY() {
        float free = getHeight() - bitmap.getHeight() * scale();
        offsetY = Math.max(free / 2f, Math.min(-free / 2f, offsetY));
        return free / 2f + offsetY;
    }

    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        float scale = scale();
        matrix.setScale(scale, scale);
        matrix.postTranslate(translationX(), translationY());
        setImageMatrix(matrix);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
