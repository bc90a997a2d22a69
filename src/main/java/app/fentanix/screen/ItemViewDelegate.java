/*
 * View operations a presenter drives: showing, checking or toggling the selection overlay and
 * binding a wallpaper.
 */
package app.fentanix.screen;

import app.wallpaper.presenter2.WallpaperSelection;

public interface ItemViewDelegate {
   void toggleOverlaySelected();

   void setOverlaySelected(boolean selected);

   void setOverlayVisible(boolean visible);

   void setWallpaper(WallpaperSelection wallpaperSelection);
}
