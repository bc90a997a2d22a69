/*
 * Adapts StaticImportedWallpaperView to the WallpaperLogic interface: it stores attached content
 * on the view and returns the view itself.
 */
package app.wallpaper.preview.image;

import android.view.MotionEvent;
import android.view.View;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

/**
 * Wallpaper logic of a {@link StaticImportedWallpaperView}, which never shows a video
 */
public final class ViewWallpaperLogic implements WallpaperLogic {
    public final StaticImportedWallpaperView view;

    public ViewWallpaperLogic(StaticImportedWallpaperView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // Reports every touch as unhandled.
        return false;
    }

    /**
     * Preview mode has no effect on this view.
     */
    @Override
    public void setPreview(boolean preview) {}

    @Override
    public WallpaperLogic.MediaType attach(WallpaperLogicPair content) {
        this.view.content = content;
        return WallpaperLogic.MediaType.NOT_VIDEO;
    }


    @Override
    public View getView() {
        return view;
    }
}
