/*
 * Turns the import of an image into a change notice for the StaticImportedSourceImpl it holds, and
 * ignores the end of a pick.
 */
package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.imageimport.ImageImportApi;

public final class ImageImportedListener implements ImageImportApi.ImportListener {
	public final StaticImportedSourceImpl owner;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	public ImageImportedListener(@NonNull final StaticImportedSourceImpl owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onImageImported(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("imageFilePath");
		}

		// The path is only null-checked, since the source rebuilds its whole wallpaper list each
		// time getWallpapers runs.
		StaticImportedSourceImpl.notifyListeners(this.owner);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPickFinished() {

	}
}
