/*
 * WallpaperLauncherImpl's apply stores a container when isApplied and returns false when there is
 * nothing to store.
 */
package app.wallpaper.presenter;

import wallpaper.ui.WallpaperContainer;

public interface WallpaperApplier {
    boolean apply(boolean isApplied, WallpaperContainer wallpaperContainer);
}
