package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

import java.util.List;

public interface StaticImportedSource {
	/**
	 * @return The list of {@link StaticImportedWallpaper}s available.
	 */
	@NonNull
	List<Wallpaper> getWallpapers();

	/**
	 * Carries no payload; listeners re-query getWallpapers to learn what changed.
	 */
	interface SourceChangedListener {
		void onWallpapersChanged();
	}
}
