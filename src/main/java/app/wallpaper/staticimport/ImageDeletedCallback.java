/*
 * When an imported image is deleted, tells each StaticImportedWallpaperManagerImpl listener that
 * the matching wallpaper is NOT_DOWNLOADED in every content placement.
 */
package app.wallpaper.staticimport;

import app.imageimport.ImageImportSource;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;

public final class ImageDeletedCallback implements ImageImportSource.ImportCallback {
	public final StaticImportedWallpaperManagerImpl manager;

	public ImageDeletedCallback(
			final StaticImportedWallpaperManagerImpl manager
	) {
		this.manager = manager;
	}

	@Override
	public void onImageDeleted(String imageFilePath) {
		if (imageFilePath == null) throw new IllegalArgumentException("imageFilePath");

		// TODO remove coupling between wallpaper ID and path
		String wallpaperId = StaticImportedWallpaper.ID_PREFIX + imageFilePath;
		for (StaticImportedWallpaperManager.StaticImportedListener listener : this.manager.listeners) {
			for (WallpaperContentPlacement contentPlacement : WallpaperContentPlacement.values()) {
				listener.onWallpaperStateChanged(
						wallpaperId, contentPlacement, DownloadState.NOT_DOWNLOADED);
			}
		}
	}
}
