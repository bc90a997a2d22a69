/*
 * The operations a view presenter offers: binding to and releasing a screen, plus setters for the
 * selection and ids.
 */
package app.wallpaper.presenter2;

public interface WallpaperViewPresenter {

  void attach(WallpaperViewScreen screen);

  void detach();

  void setWallpaperSelection(WallpaperSelection wallpaperSelection);

  void setWallpaperId(String wallpaperId);

  void setPreviewId(String previewId);
}
