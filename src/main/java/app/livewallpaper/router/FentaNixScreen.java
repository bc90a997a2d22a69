package app.livewallpaper.router;

import app.wallpaper.model.Wallpaper;

/**
 * A screen that shows the wallpapers of an auto changer.
 */
public interface FentaNixScreen {

  /**
   * Called with the wallpaper at the presenter's current index.
   */
  void showWallpaper(Wallpaper wallpaper);
}
