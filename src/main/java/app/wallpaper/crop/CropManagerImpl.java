/*
 * Tracks which images have been cropped by keeping an empty marker file beside each image, so the
 * state lives on disk. cropImage creates the marker, then calls remove on the BitmapLoader with
 * the image path, then tells each registered CropListener. isCropped only checks whether the
 * marker exists.
 */
package app.wallpaper.crop;

import androidx.annotation.NonNull;

import app.bitmap.BitmapLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class CropManagerImpl implements CropManager {
	// Dependencies ------------------------------------------------------------------------------
	public final BitmapLoader bitmapDecoder;

	// Internal State ----------------------------------------------------------------------------
	public final ArrayList<CropListener> listeners;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	/**
	 * @param bitmapDecoder The {@link BitmapLoader} told about each cropped image.
	 */
	public CropManagerImpl(@NonNull final BitmapLoader bitmapDecoder) {
		this.bitmapDecoder = bitmapDecoder;
		listeners = new ArrayList<>();
	}

	/**
	 * Listeners ---------------------------------------------------------------------------------
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListener(@NonNull CropListener cropListener) {
		if (listeners.contains(cropListener)) return;

		listeners.add(cropListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeListener(@NonNull CropListener cropListener) {
		listeners.remove(cropListener);
	}

	/**
	 * Queries ----------------------------------------------------------------------------
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isCropped(@NonNull String imageFilePath) {
		return getCropFile(imageFilePath).exists();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cropImage(@NonNull String imageFilePath) {
		try {
			// The marker is made before any listener runs, so a listener that calls isCropped from
			// onCropped already sees true.
			File cropFile = getCropFile(imageFilePath);
			// If the marker already exists this returns false instead of throwing, so a repeat
			// crop still reaches remove and the listeners.
			cropFile.createNewFile();
			bitmapDecoder.remove(imageFilePath);
			for (CropListener cropListener : this.listeners) {
				cropListener.onCropped(imageFilePath);
			}
		} catch (IOException e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Utilities ---------------------------------------------------------------------------------
	 */
	/**
	 * Marker file next to the image; its existence means the image was cropped.
	 */
	public File getCropFile(@NonNull String imageFilePath) {
		File file = new File(imageFilePath);
		File parentDir = file.getParentFile();
		// The marker name is the image name plus a suffix, e.g. /data/img/a.jpg gives
		// /data/img/a.jpg_crop_completed; a bare name such as a.jpg has a null parent, so the
		// marker is the relative path a.jpg_crop_completed.
		return new File(parentDir, file.getName() + "_crop_completed");
	}

	/**
	 * Throws the given exception unchanged, even when it is a checked one.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is erased, so the caught
		// IOException propagates unwrapped without a throws clause.
		throw (T) thrown;
	}
}
