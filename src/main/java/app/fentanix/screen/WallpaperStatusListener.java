/*
 * Reacts to any download state change by rereading the whole auto changer queue from the
 * presenter's manager. Once the presenter finds a downloaded wallpaper there, the attached view
 * launches the changer wallpaper and the fullscreen loader is cancelled.
 */
package app.fentanix.screen;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperStatusListener implements WallpaperContentLoader.ContentLoadListener {
	public final FentaNixPresenter fentaNix;

	@Override public void onStateChanged(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, DownloadState status) {
		if (wallpaperId == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperId");
			throw null;
		}

		if (wallpaperContentPlacement == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
			throw null;
		}

		if (status == null) {
			Intrinsics.checkNotNullParameter(null, "status");
			throw null;
		}

		// The id, placement and status are only null-checked; the decision rests on the queue
		// alone, so a change for a wallpaper outside the queue still triggers a full check.
		FentaNixPresenter presenter = fentaNix;
		List<Wallpaper> wallpapers = presenter.fentaNixManager.getWallpapers();
		if (presenter.hasDownloadedWallpaper(wallpapers)) {
			FentaNixPresenterView view = fentaNix.view;
			// With no attached view this throws a NullPointerException instead of skipping the
			// launch.
			if (view == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			view.launchFentaNixWallpaper();
			// Back to HIDDEN: StateChangeListener then removes this listener, so one Enable launches once.
			presenter.fullscreenLoaderManager.cancel();
		}
	}

	public WallpaperStatusListener(FentaNixPresenter fentaNix) {
		this.fentaNix = fentaNix;
	}
}
