/*
 * Reports the state of wallpapers made from imported images. At construction it registers an
 * import callback and a deletion callback, which broadcast DOWNLOADED or NOT_DOWNLOADED for every
 * placement to this object's listeners. createWallpaperItem builds a WallpaperStateInfo on request
 * from the imported image list and the file on disk. Both callbacks read the listener list
 * directly.
 */
package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.imageimport.ImageImportApi;
import app.imageimport.ImageImportSource;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContent;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;

import java.io.File;
import java.util.ArrayList;

public final class StaticImportedWallpaperManagerImpl implements StaticImportedWallpaperManager {
	// Dependencies ------------------------------------------------------------------------------
	public final ImageImportApi imageImportManager;

	// Internal State ----------------------------------------------------------------------------
	public final ArrayList<StaticImportedListener> listeners;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	public StaticImportedWallpaperManagerImpl(
			@NonNull final ImageImportApi imageImportManager,
			@NonNull final ImageImportSource imageImportDeleter
	) {
		this.imageImportManager = imageImportManager;
		// The list exists before the callbacks are registered, and they read it through the
		// manager reference each time they fire.
		this.listeners = new ArrayList<>();

		this.imageImportManager.addListener(new ImageImportedCallback(this));
		imageImportDeleter.addListener(new ImageDeletedCallback(this));
	}

	/**
	 * Listeners ---------------------------------------------------------------------------------
	 */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListener(StaticImportedListener staticImportedListener) {
		if (staticImportedListener == null) throw new IllegalArgumentException("staticImportedListener");
		// A listener already present is not added again, so it gets one notice per event.
		if (this.listeners.contains(staticImportedListener)) return;

		this.listeners.add(staticImportedListener);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeListener(StaticImportedListener staticImportedListener) {
		if (staticImportedListener == null) throw new IllegalArgumentException("staticImportedListener");

		this.listeners.remove(staticImportedListener);
	}

	/**
	 * Queries ----------------------------------------------------------------------------
	 */
	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public WallpaperStateInfo createWallpaperItem(
			@NonNull StaticImportedWallpaper staticImportedWallpaper,
			@NonNull WallpaperContentPlacement wallpaperContentPlacement) {
		if (staticImportedWallpaper == null) {
			throw new IllegalArgumentException("staticImportedWallpaper");
		} else if (wallpaperContentPlacement == null) {
			throw new IllegalArgumentException("wallpaperContentPlacement");
		}

		String imagePath = staticImportedWallpaper.imagePath;
		// make sure path is valid
		if (!this.imageImportManager.getImages().contains(imagePath)) {
			// Thrown when the wallpaper's path is not exactly, by String equals, one of the
			// imported paths from getImages.
			throw new IllegalStateException("Path not found. " + imagePath);
		}

		// A listed path whose file is gone from disk yields NOT_DOWNLOADED rather than an
		// exception.
		DownloadState downloadState = new File(imagePath).exists()
				? DownloadState.DOWNLOADED
				: DownloadState.NOT_DOWNLOADED;
		// The content carries the wallpaper ID, the requested placement and the path, so the same
		// wallpaper can be described once per placement.
		WallpaperContent.StaticImported staticImportedContent = new WallpaperContent.StaticImported(
				staticImportedWallpaper.wallpaperId, wallpaperContentPlacement, imagePath);
		return new WallpaperStateInfo(downloadState, staticImportedContent);
	}
}
