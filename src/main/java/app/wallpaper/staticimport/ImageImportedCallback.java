/*
 * When an image is imported, tells each StaticImportedWallpaperManagerImpl listener that the
 * matching wallpaper is DOWNLOADED in every content placement. The end of a pick needs nothing.
 */
package app.wallpaper.staticimport;

import app.imageimport.ImageImportApi;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;

public final class ImageImportedCallback implements ImageImportApi.ImportListener {
	public final StaticImportedWallpaperManagerImpl manager;

	public ImageImportedCallback(
			final StaticImportedWallpaperManagerImpl manager
	) {
		this.manager = manager;
	}

	@Override
	public void onImageImported(String imageFilePath) {
		if (imageFilePath == null) throw new IllegalArgumentException("imageFilePath");

		// TODO remove coupling between wallpaper ID and path
		String wallpaperId = StaticImportedWallpaper.ID_PREFIX + imageFilePath;
		// The ID uses the same prefix-plus-path form as StaticImportedWallpaper.buildId so
		// listeners can match it, and each listener gets one call per placement value.
		for (StaticImportedWallpaperManager.StaticImportedListener listener : this.manager.listeners) {
			for (WallpaperContentPlacement contentPlacement : WallpaperContentPlacement.values()) {
				listener.onWallpaperStateChanged(
						wallpaperId, contentPlacement, DownloadState.DOWNLOADED);
			}
		}
	}

	@Override
	public void onPickFinished() {

	}
}
