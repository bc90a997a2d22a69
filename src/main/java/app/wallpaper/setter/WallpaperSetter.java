package app.wallpaper.setter;

import app.wallpaper.model.Wallpaper;

/**
 * applyWallpaper returns nothing; the outcome arrives only through SetCallback, together with the
 * target it was applied to, so register a callback before applying to see the result.
 */
public interface WallpaperSetter {

	/**
	 * Applies the specified wallpaper on the given target.
	 * @param wallpaper the wallpaper to apply
	 * @param target the screen or screens to apply it on
	 */
	public void applyWallpaper(Wallpaper wallpaper, ScreenTarget target);

	/**Interface to notify the client on the status of the success of the application of the current wallpaper
	 */
	public interface SetCallback {
		/**
		 * Called with the result of applying a wallpaper;
		 * @param success if true, the wallpaper was succesfully displayed; if false, an error occurred
		 * @param target the screen or screens the wallpaper was applied on
		 */
		public void onResult(boolean success, ScreenTarget target);

	}

	/**
	 * Possible targets for the wallpaper
	 * to indicate on which screen or screens the wallpaper should be applied.
	 */
	public enum ScreenTarget {
		/**
		 * Target the home screen
		 */
		HOME_SCREEN,
		/**
		 * Target the lock screen
		 */
		LOCK_SCREEN,
		/**
		 * Target both home and lock screen
		 */
		HOME_AND_LOCK_SCREEN,
	}

	/**
	 * Registers a callback to be invoked when a wallpaper has been applied
	 * @param callback the callback to register
	 */
	public void addCallback(SetCallback callback);

	/**
	 * Removes a previously registered SetCallback
	 * @param callback the callback to remove
	 */
	public void removeCallback(SetCallback callback);

}
