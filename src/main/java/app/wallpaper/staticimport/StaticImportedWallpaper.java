/*
 * Wallpaper backed by an imported image file in internal storage, whose ID is a fixed prefix
 * joined to the image path.
 */
package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;

public final class StaticImportedWallpaper extends Wallpaper {
	/**
	 * The import and deletion callbacks build IDs with this prefix too, so changing it changes the
	 * IDs they report.
	 */
	public static final String ID_PREFIX = "static_imported://";

	// Properties --------------------------------------------------------------------------------
	public final String imagePath;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	/**
	 * @param imagePath   Full path of the image in internal storage.
	 */
	public StaticImportedWallpaper(
			@NonNull String wallpaperId, @NonNull String name,
			@NonNull WallpaperAccess access, String imagePath) {
		super(wallpaperId, name, access);

		this.imagePath = imagePath;
	}

	/**
	 * @param internalStorageImagePath Full path of the image in internal storage.
	 */
	@NonNull
	public static StaticImportedWallpaper fromInternalStoragePath(
			@NonNull String internalStorageImagePath
	) {
		String wallpaperId = buildId(internalStorageImagePath);
		// Wallpapers built through this factory are always FREE.
		WallpaperAccess wallpaperAccess = WallpaperAccess.FREE;
		return new StaticImportedWallpaper(
				wallpaperId, "", wallpaperAccess, internalStorageImagePath);
	}

	public static String buildId(@NonNull String internalStorageImagePath) {
		return ID_PREFIX + internalStorageImagePath;
	}

	/**
	 * Queries ----------------------------------------------------------------------------
	 */
	@NonNull
	@Override
	public WallpaperType getType() {
		return WallpaperType.STATIC_IMPORTED;
	}
}
