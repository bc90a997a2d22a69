/*
 * A removal listener that ignores every removal notice it receives.
 */
package app.fentanix.screen;

public final class EmptyWallpapersListener implements WallpaperRepository.WallpaperRemovalListener {

	@Override
	public void onRemoved() {}
}
