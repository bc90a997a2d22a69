package app.wallpaper.staticimport;

import androidx.annotation.NonNull;

import app.imageimport.ImageImportApi;
import app.imageimport.ImageImportSource;
import app.imageimport2.ImportPathStore;
import app.wallpaper.crop.CropManager;
import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists imported images that have been cropped as wallpapers, and tells listeners when imports,
 * deletions or stored paths change.
 */
public final class StaticImportedSourceImpl implements StaticImportedSource {
	// Dependencies ------------------------------------------------------------------------------
	public final CropManager cropManager;
	public final ImageImportApi imageImportManager;

	// Internal State ----------------------------------------------------------------------------
	public final ArrayList<SourceChangedListener> listeners;
	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	/**
	 * @param cropManager            The {@link CropManager} used to keep only the cropped
	 *                               images.
	 * @param imageImportOrderManager The {@link ImportPathStore} used to know when the
	 *                               imported image paths change.
	 * @param imageImportManager     The {@link ImageImportApi} used to get the
	 *                               imported images and know when new images have been imported.
	 * @param imageImportDeleter     The {@link ImageImportSource} to know when images have
	 *                               been deleted.
	 */
	public StaticImportedSourceImpl(
			@NonNull final CropManager cropManager,
			@NonNull final ImportPathStore imageImportOrderManager,
			@NonNull final ImageImportApi imageImportManager,
			@NonNull final ImageImportSource imageImportDeleter
	) {
		this.cropManager = cropManager;
		this.imageImportManager = imageImportManager;
		// Must exist before the three registrations below, since any of them may lead to
		// notifyListeners.
		this.listeners = new ArrayList<>();

		// The path store is only subscribed to; this class never queries it.
		imageImportOrderManager.addListener(new ImportOrderChangedListener(this));
		this.imageImportManager.addListener(new ImageImportedListener(this));
		imageImportDeleter.addListener(new ImageDeletedListener(this));
	}

	/**
	 * Static so the listener classes can trigger it on their owner; it sends no detail of what
	 * changed.
	 */
	public static void notifyListeners(@NonNull StaticImportedSourceImpl staticImportedSourceImpl) {
		for (StaticImportedSource.SourceChangedListener listener : staticImportedSourceImpl.listeners) {
			listener.onWallpapersChanged();
		}
	}

	/**
	 * Queries ----------------------------------------------------------------------------
	 */
	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public List<Wallpaper> getWallpapers() {
		// list of cropped images (get from import manager and filter by crop manager)
		List<String> croppedImagePaths = new ArrayList<>();
		// Order follows getImages; images not yet cropped are left out, so a fresh import appears
		// only once cropped.
		for (String imagePath : this.imageImportManager.getImages()) {
			if (this.cropManager.isCropped(imagePath)) {
				croppedImagePaths.add(imagePath);
			}
		}

		// list of wallpapers
		List<Wallpaper> wallpapers = new ArrayList<>();
		for (String imagePath : croppedImagePaths) {
			// New objects are built on every call; an empty import list yields an empty result.
			Wallpaper wallpaper = StaticImportedWallpaper.fromInternalStoragePath(imagePath);
			wallpapers.add(wallpaper);
		}

		return wallpapers;
	}
}
