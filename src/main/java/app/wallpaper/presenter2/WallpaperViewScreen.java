/*
 * The display operations a presenter can drive on a wallpaper view. They cover showing each
 * wallpaper kind's content, loading a file into the image, toggling the progress indicator and the
 * kind icon, adjusting the icon's margins, and clearing or cancelling what is shown.
 */
package app.wallpaper.presenter2;

import app.livewallpaper.LiveWallpaper;
import g.a.a.b.a.parallax.ParallaxRenderingManager;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.evvinia.EvviNia;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaper;

public interface WallpaperViewScreen {

  void clearImage();

  void showParallaxRendering(ParallaxRenderingManager parallaxRenderingManager);

  void loadWallpaperFile(String wallpaperFilePath);

  void setProgressVisible(boolean visible);

  void showWallpaperKindIcon(WallpaperKind wallpaperKind);

  void showEvviNia(EvviNia evviNia);

  /**
   * The placement lets the caller choose whether thumbnail or preview content is loaded.
   */
  void showInteractiveWallpaper(InteractiveWallpaper interactiveWallpaper,
      WallpaperContentPlacement wallpaperContentPlacement);

  void hideIcon();

  void setWallpaperMargins(boolean withTopBar);

  void showParallaxWallpaper(ParallaxWallpaper parallaxWallpaper);

  void showStaticImportedWallpaper(StaticImportedWallpaper staticImportedWallpaper);

  void showLiveWallpaper(LiveWallpaper liveWallpaper);

  void clearWallpaperViews();

  void cancelLoad();
}
