/*
 * Listens to parallax content status changes and asks the presenter to redraw only when a change
 * concerns the wallpaper it currently shows and the PREVIEW placement.
 */
package g.a.a.b.a.parallax;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.parallax2.ParallaxContentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ParallaxPreviewListener implements ParallaxContentManager.ContentStatusListener {
    public final ParallaxWallpaperPresenter2 presenter;

    public ParallaxPreviewListener(ParallaxWallpaperPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onContentStatusChanged(String wallpaperId, WallpaperContentPlacement placement, DownloadState downloadState) {
        // With no wallpaper loaded, every event is ignored; Intrinsics.areEqual compares ids
        // null-safely, and other placements for the same id never trigger updateScreen, whatever
        // the download state.
        if (this.presenter.liveWallpaper != null) {
            boolean isForRightWallpaperId = Intrinsics.areEqual(this.presenter.liveWallpaper.wallpaperId, wallpaperId);
            boolean isPreviewUpdated =  placement == WallpaperContentPlacement.PREVIEW;
            if (isForRightWallpaperId && isPreviewUpdated) {
                this.presenter.updateScreen();
            }
        }
    }
}
