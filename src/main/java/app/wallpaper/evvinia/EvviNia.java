package app.wallpaper.evvinia;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Статические {@link app.wallpaper.model.Wallpaper Обои}.
 */
public final class EvviNia extends Wallpaper {
	/**
	 * Имя файла с изображением обоев
	 */
	public final String fileName;

	/**
	 * @param id - идентификатор обоев
	 * @param categoryLocation - расположение категории
	 * @param status - статус обоев
	 * @param fileName - {@link #fileName}
	 */
	public EvviNia(
			String id,
			String categoryLocation,
			WallpaperAccess status,
			String fileName
	) {
		// Arguments reach the superclass constructor before these null checks run.
		super(id, categoryLocation, status);

		if (id == null) {
			Intrinsics.checkNotNullParameter(null, "id");
			throw null;
		}
		if (categoryLocation == null) {
			Intrinsics.checkNotNullParameter(null, "categoryLocation");
			throw null;
		}
		if (status == null) {
			Intrinsics.checkNotNullParameter(null, "status");
			throw null;
		}
		if (fileName == null) {
			Intrinsics.checkNotNullParameter(null, "fileName");
			throw null;
		}
		this.fileName = fileName;
	}

	/**
	 * Always STATIC, whatever the fields hold.
	 */
	@Override
	public WallpaperType getType() {
		return WallpaperType.STATIC;
	}
}
