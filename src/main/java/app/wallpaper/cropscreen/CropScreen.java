package app.wallpaper.cropscreen;

/**
 * The only view operation the presenter needs: showing or hiding the crop.
 */
public interface CropScreen {
	/**
	 * @param visible True to show the crop, false otherwise.
	 */
	void setCropVisible(boolean visible);
}
