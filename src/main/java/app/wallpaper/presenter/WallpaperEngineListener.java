/*
 * Callbacks for a wallpaper engine's surface lifecycle and changes, touch events and visibility.
 */
package app.wallpaper.presenter;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

public interface WallpaperEngineListener {
    void onSurfaceChanged(int i, int i2);
    void onSurfaceCreated(SurfaceHolder surfaceHolder);
    void onSurfaceDestroyed();
    void onTouchEvent(MotionEvent motionEvent);
    void onVisibilityChanged(boolean z);
}
