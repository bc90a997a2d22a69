/*
 * Relays the manager's state events to the presenter, refreshing it only for the wallpaper it
 * currently shows.
 */
package app.wallpaper.preview.image;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaperManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * State change listener
 */
public final class WallpaperChangeListener implements StaticImportedWallpaperManager.StaticImportedListener {

    public final StaticImportedWallpaperPresenterImpl presenter;

	@Override
	public void onWallpaperStateChanged(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, DownloadState status) {
		if (wallpaperId == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperId");
			throw null;
		}
		if (wallpaperContentPlacement == null) {
			Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
			throw null;
		}
		Wallpaper wallpaper = presenter.wallpaper;
		// With no wallpaper set, the id is null and never matches the non-null event id. Example:
		// an event for a while b is shown is dropped; an event for a while a is shown runs
		// updateView, which rereads the state itself, so status goes unused.
		String str = wallpaper != null ? wallpaper.wallpaperId : null;
		if (Intrinsics.areEqual(wallpaperId, str)) {
			presenter.updateView();
		}
	}

	public WallpaperChangeListener(StaticImportedWallpaperPresenterImpl presenterImpl) {
		this.presenter = presenterImpl;
	}
}
