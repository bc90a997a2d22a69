/*
 * Minimal wallpaper logic for the parallax view: attach stores the pair on the view for its
 * invalidate override and reports NOT_VIDEO. setPreview does nothing, and onTouch returns false,
 * so touch events are not consumed.
 */
package g.a.a.b.a.parallax;

import android.view.MotionEvent;
import android.view.View;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

public final class ParallaxWallpaperLogic implements WallpaperLogic {
    public final ParallaxWallpaperView view;

    public ParallaxWallpaperLogic(ParallaxWallpaperView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public MediaType attach(WallpaperLogicPair wallpaper) {
        this.view.wallpaper = wallpaper;
        return MediaType.NOT_VIDEO;
    }

    @Override
    public void setPreview(boolean preview) {

    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }
}
