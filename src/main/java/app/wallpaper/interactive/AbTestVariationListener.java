/*
 * Forwards wallpaper status changes to an InteractiveWallpaperPresenter2 and refreshes its screen
 * only when the reported wallpaper is the one that presenter currently shows.
 */
package app.wallpaper.interactive;

import androidx.annotation.NonNull;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class AbTestVariationListener implements InteractiveWallpaperListenerRegistry.WallpaperStatusListener {
    public final InteractiveWallpaperPresenter2 presenter;

    public AbTestVariationListener(InteractiveWallpaperPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onWallpaperStatusChanged(@NonNull String id, @NonNull WallpaperContentPlacement contentPlacement, @NonNull DownloadState downloadState) {
        // Both null checks must run first because the id and placement comparisons read the
        // presenter's state. A change for another wallpaper id, or for a placement that is not the
        // same reference, is ignored.
        if (presenter.liveWallpaper != null && presenter.contentPlacement != null && Intrinsics.areEqual(presenter.liveWallpaper.wallpaperId, id) && contentPlacement == presenter.contentPlacement) {
            presenter.updateScreen();
        }
    }
}
