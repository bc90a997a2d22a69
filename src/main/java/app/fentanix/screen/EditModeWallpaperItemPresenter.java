/*
 * Every callback has an empty body and the class has no fields, so one instance can serve any
 * number of preview items and the calls may come in any order.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;

/**
 * Presenter of an item shown in a layout preview (View.isInEditMode): the preview has no
 * selection logic or wallpaper content, so every call does nothing.
 */
public final class EditModeWallpaperItemPresenter implements WallpaperItemPresenter {
   @Override public void onAttached() {}

   @Override public void onClick() {}

   @Override public void onDetached() {}

   @Override public void onLongClick() {}

   @Override public void setSelected(boolean selected) {}

   @Override public void setSelectionLogic(FentaNixItemSelectionLogic selectionLogic) {}

   @Override public void setWallpaper(Wallpaper wallpaper) {}
}
