package app.evvinia;

import android.view.MotionEvent;
import android.view.View;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

/**
 * Logic for a still image: touch and visibility are ignored, and the view itself is what gets
 * shown.
 */
public final class EvviNiaLogic implements WallpaperLogic {
    public final EvviNiaView view;

    public EvviNiaLogic(EvviNiaView view) {
        super();
        this.view = view;
    }

    // Hands the pair to the view; a static wallpaper is never a video.
    @Override
    public WallpaperLogic.MediaType attach(WallpaperLogicPair wallpaperLogicPair) {
        this.view.pair = wallpaperLogicPair;
        return WallpaperLogic.MediaType.NOT_VIDEO;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        return false;
    }

    /**
     * The preview flag is deliberately ignored.
     */
    @Override
    public void setPreview(boolean preview) {
    }
}
