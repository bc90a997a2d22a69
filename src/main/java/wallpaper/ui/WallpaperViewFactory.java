/*
 * Builds a WallpaperView2 for a given WallpaperContainer.
 */
package wallpaper.ui;

public interface WallpaperViewFactory {
    WallpaperView2 createView(WallpaperContainer wallpaperContainer);
}
