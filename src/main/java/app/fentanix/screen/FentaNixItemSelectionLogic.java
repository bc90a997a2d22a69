/*
 * Contract between item presenters and the owner of selection state: items report clicks, long
 * presses and checks, and listeners hear of state changes.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;

public interface FentaNixItemSelectionLogic {
   void addListener(SelectionListener listener);

   void openWallpaper(Wallpaper wallpaper);

   boolean isSelectionMode();

   void removeListener(SelectionListener listener);

   void enterEditMode(Wallpaper wallpaper);

   void setWallpaperSelected(boolean selected, Wallpaper wallpaper);

   interface SelectionListener {
      void onChanged();
   }
}
