/*
 * Connects a LiveWallpaperView to the wallpaper engine by storing the engine's pair and passing
 * its surface holder to the video player. It always reports VIDEO media.
 */
package app.livewallpaper.view;

import android.view.MotionEvent;
import android.view.View;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

public final class VideoWallpaperLogic implements WallpaperLogic {
    public final LiveWallpaperView view;

    public VideoWallpaperLogic(LiveWallpaperView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public WallpaperLogic.MediaType attach(WallpaperLogicPair wallpaper) {
        view.wallpaper = wallpaper;
        // A null pair, or a pair without a surface, passes null as the holder.
        view.videoPlayer.setVideoSurfaceHolder(
                wallpaper != null && wallpaper.surface != null ? wallpaper.surface.getSurfaceHolder() : null
        );
        return WallpaperLogic.MediaType.VIDEO;
    }

    /**
     * The preview flag is ignored, and touches are never consumed.
     */
    @Override
    public void setPreview(boolean preview) {}

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        return false;
    }
}
