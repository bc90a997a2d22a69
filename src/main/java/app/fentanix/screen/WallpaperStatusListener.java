package app.fentanix.screen;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

import java.util.List;

import m.x.c.h;

public final class WallpaperStatusListener implements WallpaperContentLoader.ContentLoadListener {
	public final FentaNixPresenter fentaNix;

	@Override public void onStateChanged(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, DownloadState status) {
		if (wallpaperId == null) {
			h.f("wallpaperId");
			throw null;
		}

		if (wallpaperContentPlacement == null) {
			h.f("wallpaperContentPlacement");
			throw null;
		}

		if (status == null) {
			h.f("status");
			throw null;
		}

		// Any status update, for any wallpaper or placement, triggers a check of the whole queue,
		// not just the wallpaper that changed.
		FentaNixPresenter presenter = fentaNix;
		List<Wallpaper> wallpapers = presenter.fentaNixManager.getWallpapers();
		if (presenter.hasDownloadedWallpaper(wallpapers)) {
			FentaNixPresenterView view = fentaNix.view;
			// Unlike RefreshListener, a missing view is not skipped here. This path ends in a
			// throw.
			if (view == null) {
				h.e();
				throw null;
			}
			view.onAutoChangeStarted();
			// Back to HIDDEN: StateChangeListener then removes this listener, so one Enable launches once.
			presenter.fullscreenLoaderManager.cancel();
		}
	}

	public WallpaperStatusListener(FentaNixPresenter fentaNix) {
		this.fentaNix = fentaNix;
	}
}
