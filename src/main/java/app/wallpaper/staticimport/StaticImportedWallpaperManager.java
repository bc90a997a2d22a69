package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;

/**
 * Maps imported images to state info and reports per-placement state changes as images are
 * imported or removed.
 */
public interface StaticImportedWallpaperManager {
	/**
	 * @param staticImportedListener The listener to add.
	 */
	void addListener(StaticImportedListener staticImportedListener);

	/**
	 * @param staticImportedListener The listener to remove.
	 */
	void removeListener(StaticImportedListener staticImportedListener);

	/**
	 * @param imageImportedWallpaper   The static imported wallpaper.
	 * @param wallpaperContentPlacement The placement of the wallpaper.
	 *
	 * @return The {@link WallpaperStateInfo} of the given wallpaper.
	 */
	@NonNull
	WallpaperStateInfo createWallpaperItem(
			@NonNull StaticImportedWallpaper imageImportedWallpaper,
			@NonNull WallpaperContentPlacement wallpaperContentPlacement);

	/**
	 * The implementation calls this once for each placement value per event, so a listener sees
	 * several calls for one image.
	 */
	interface StaticImportedListener {
		/**
		 * @param wallpaperId The ID of the wallpaper.
		 */
		void onWallpaperStateChanged(
				@NonNull String wallpaperId,
				@NonNull WallpaperContentPlacement contentPlacement,
				@NonNull DownloadState downloadState
		);
	}
}
