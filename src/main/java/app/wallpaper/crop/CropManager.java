package app.wallpaper.crop;

/**
 * Records which image files have been cropped and tells listeners after each crop.
 */
public interface CropManager {
	void addListener(CropListener cropListener);

	void removeListener(CropListener cropListener);

	/**
	 * @param imageFilePath The path image file.
	 *
	 * @return True if the given image was cropped, false otherwise.
	 */
	boolean isCropped(String imageFilePath);

	/**
	 * @param imageFilePath The path image file.
	 */
	void cropImage(String imageFilePath);

	/**
	 * CropManagerImpl calls this on every cropImage call, even for an image already cropped.
	 */
	interface CropListener {
		/**
		 * @param imageFilePath The path of the image file that has been cropped.
		 */
		void onCropped(String imageFilePath);

	}
}
