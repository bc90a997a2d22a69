/*
 * Adapts the container's presenter and its currently selected view to the WallpaperLogic
 * interface. getView and the media type from attach both use the lazy view mapped to
 * host.currentType. attach, setPreview and onTouch go to the container's presenter.
 */
package app.livewallpaper.router;

import android.view.MotionEvent;
import android.view.View;

import app.livewallpaper.view.LiveWallpaperView;
import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicPair;

public final class HostWallpaperLogic implements WallpaperLogic {
    public final WallpaperViewsContainer host;

    @Override
    public View getView() {
        return kotlin.collections.MapsKt.getValue(host.viewsByType, host.currentType).getValue();
    }

    @Override
    public WallpaperLogic.MediaType attach(WallpaperLogicPair wallpaper) {
        WallpaperViewsContainer host = this.host;
        // The pair is stored before the presenter call, and a non-null value here is what lets
        // onTouch forward events.
        host.wallpaperHost = wallpaper;
        // A null pair detaches the presenter; otherwise it attaches to the container's screen
        // value, cast to FentaNixScreen.
        if (wallpaper == null) {
            WallpaperViewsContainer.getPresenter(host).detach();
        } else {
            WallpaperViewsContainer.getPresenter(host).attach((FentaNixScreen) host.screen.getValue());
        }
        return kotlin.collections.MapsKt.getValue(host.viewsByType, host.currentType).getValue() instanceof LiveWallpaperView
                ? WallpaperLogic.MediaType.VIDEO
                : WallpaperLogic.MediaType.NOT_VIDEO;
    }

    @Override
    public void setPreview(boolean preview) {
        WallpaperViewsContainer.getPresenter(host).setPreview(preview);
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // Touches return false, unconsumed, until attach has stored a non-null pair.
        if (host.wallpaperHost == null) {
            return false;
        }
        return WallpaperViewsContainer.getPresenter(host).onTouch(motionEvent);
    }

    public HostWallpaperLogic(WallpaperViewsContainer host) {
        this.host = host;
    }
}
