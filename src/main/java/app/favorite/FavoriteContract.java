package app.favorite;

import app.wallpaper.model.Wallpaper;

import java.util.List;

/**
 * Operations the favorites screen asks of its presenter: attaching and detaching the view,
 * switching and querying edit mode, tracking selection, confirming and carrying out removals,
 * opening a wallpaper, and copying favorites into the auto changer.
 */
public interface FavoriteContract {
   void attachView(FavoriteView screen);

   void detachView();

   boolean isEditMode();

   void refresh();

   void setEditMode(boolean editMode);

   void addAllToFentaNix();

   void enterEditMode();

   void onBulkAction(FavoriteAddMode mode);

   void setSelected(boolean selected, Wallpaper wallpaper);

   void ensureEditMode();

   void openWallpaper(Wallpaper wallpaper);

   void confirmRemoveSelected();

   void removeAll();

   void removeSelectedWallpapers();

   void confirmRemoveAll();

   void setWallpapers(List<? extends Wallpaper> wallpapers);
}
