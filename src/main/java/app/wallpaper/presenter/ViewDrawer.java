package app.wallpaper.presenter;

import android.view.View;

/**
 * Implementation can draw directly to the surface rendering
 */
public interface ViewDrawer {
    /**
     * SurfaceDrawer implements this by drawing onto a locked surface canvas.
     */
    void draw(View view);
}
