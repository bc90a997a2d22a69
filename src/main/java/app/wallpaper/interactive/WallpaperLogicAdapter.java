/*
 * Adapts the wallpaper view to WallpaperLogic. It exposes the view itself, ignores preview and
 * touch, and on attach records the logic pair so the invalidate listener can later stop it.
 */
package app.wallpaper.interactive;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

public final class WallpaperLogicAdapter implements WallpaperLogic {
    public final InteractiveWallpaperView view;

    public WallpaperLogicAdapter(InteractiveWallpaperView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setPreview(boolean preview) {
    }

    @Override
    public boolean onTouch(@NonNull MotionEvent event) {
        // Returning false reports the event as unhandled here; touches reach the interactive view
        // through InteractiveWallpaperView.onTouchEvent.
        return false;
    }

    @Override
    public WallpaperLogic.MediaType attach(WallpaperLogicPair wallpaperLogicPair) {
        view.wallpaperState = wallpaperLogicPair;
        // Every attach reports NOT_VIDEO, whatever pair is passed.
        return WallpaperLogic.MediaType.NOT_VIDEO;
    }
}
