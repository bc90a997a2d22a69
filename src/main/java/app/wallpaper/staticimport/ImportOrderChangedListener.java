/*
 * Forwards any change to the stored import paths as a change notice to the
 * StaticImportedSourceImpl it holds.
 */
package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.imageimport2.ImportPathStore;

public final class ImportOrderChangedListener implements ImportPathStore.ImportPathStoreListener {
	public final StaticImportedSourceImpl owner;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	public ImportOrderChangedListener(@NonNull final StaticImportedSourceImpl owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onImagePathsChanged() {
		// No path is passed, so every source listener hears of each change.
		StaticImportedSourceImpl.notifyListeners(this.owner);
	}
}
