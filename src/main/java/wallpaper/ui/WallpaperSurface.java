/*
 * Surface side of a wallpaper: a visibility switch and access to its SurfaceHolder.
 */
package wallpaper.ui;

import android.view.SurfaceHolder;

public interface WallpaperSurface {
    void setVisible(boolean visible);
    SurfaceHolder getSurfaceHolder();
}
