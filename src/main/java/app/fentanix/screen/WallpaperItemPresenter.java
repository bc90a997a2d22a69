/*
 * Item-level presenter contract: attach and detach hooks, click and long-press handling, selection
 * reporting, and binding of selection logic and wallpaper.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;

public interface WallpaperItemPresenter {
   void onAttached();

   void onClick();

   void onDetached();

   void onLongClick();

   void setSelected(boolean selected);

   void setSelectionLogic(FentaNixItemSelectionLogic selectionLogic);

   void setWallpaper(Wallpaper wallpaper);
}
