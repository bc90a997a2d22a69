/*
 * Turns an image deletion into a change notice for the StaticImportedSourceImpl it holds.
 */
package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.imageimport.ImageImportSource;

public final class ImageDeletedListener implements ImageImportSource.ImportCallback {
	public final StaticImportedSourceImpl owner;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	public ImageDeletedListener(@NonNull final StaticImportedSourceImpl owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onImageDeleted(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("imageFilePath");
		}

		// The path is only null-checked, and every source listener is told the wallpapers changed,
		// whichever image went.
		StaticImportedSourceImpl.notifyListeners(this.owner);
	}
}
