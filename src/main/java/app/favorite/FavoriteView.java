/*
 * Display operations the favorites presenter calls on its screen: showing lists, counts, empty and
 * content states, confirmations and edit-mode changes, and opening one wallpaper by id.
 */
package app.favorite;

import app.wallpaper.model.Wallpaper;

import java.util.List;

public interface FavoriteView {
   void showSelectedCount(int count);

   void showAddToFentaNixChooser();

   void showContent();

   void showRemoveAllConfirmation();

   void showEditMode();

   void showEmptyState();

   void showRemoveSelectedConfirmation(int count);

   void removeWallpapers(List<? extends Wallpaper> wallpapers);

   void showAddedToFentaNix();

   void openWallpaper(String wallpaperId);

   void finishEditMode();

   void setEditItemVisible(boolean visible);

   void setAddAllVisible(boolean visible);

   void showWallpapers(List<? extends Wallpaper> wallpapers);
}
