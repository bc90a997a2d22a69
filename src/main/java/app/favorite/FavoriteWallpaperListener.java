/*
 * Adapts favorites list item events to the fragment's presenter: a tap opens the wallpaper, a long
 * press enters edit mode, and a selection toggle updates the presenter's selection. It also
 * manages the fragment's wallpaperItems list of selection listeners, which
 * FavoriteEditListenerImpl notifies when edit mode changes. Selection mode is read straight from
 * the presenter's edit flag.
 */
package app.favorite;

import app.wallpaper.model.Wallpaper;

import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteWallpaperListener implements ItemSelectionLogic {
   public final FavoriteFragment fragment;

   public FavoriteWallpaperListener(FavoriteFragment fragment) {
      super();
      this.fragment = fragment;
   }

   public void onItemLongClicked(Wallpaper wallpaper) {
      if (wallpaper == null) {
         Intrinsics.checkNotNullParameter(null, "wallpaper");
         throw null;
      }
      // A long press calls ensureEditMode, which acts only when the presenter is not in edit mode.
      FavoriteFragment.presenterOf(this.fragment).ensureEditMode();
   }

   public void onItemClicked(Wallpaper wallpaper) {
      if (wallpaper == null) {
         Intrinsics.checkNotNullParameter(null, "wallpaper");
         throw null;
      }
      // A tap goes to openWallpaper, which reports the open and opens the wallpaper screen.
      FavoriteFragment.presenterOf(this.fragment).openWallpaper(wallpaper);
   }

   public void onItemSelectionChanged(boolean isSelected, Wallpaper wallpaper) {
      if (wallpaper == null) {
         Intrinsics.checkNotNullParameter(null, "wallpaper");
         throw null;
      }
      // Forwarded even outside edit mode; the presenter keeps the change and updates the count
      // only while a view is attached.
      FavoriteFragment.presenterOf(this.fragment).setSelected(isSelected, wallpaper);
   }

   public void addSelectionListener(ItemSelectionLogic.SelectionChangeListener editModeListener) {
      if (editModeListener != null) {
         // A listener that is already present is not added again, so each one is notified once per
         // edit-mode change.
         if (this.fragment.wallpaperItems.contains(editModeListener)) {
            return;
         }

         this.fragment.wallpaperItems.add(editModeListener);
      } else {
         Intrinsics.checkNotNullParameter(null, "editModeListener");
         throw null;
      }
   }

   public boolean isSelectionMode() {
      // Reflects the presenter's editMode field, which setEditMode alone updates, so a long press
      // does not change this value by itself.
      return FavoriteFragment.presenterOf(this.fragment).isEditMode();
   }

   public void removeSelectionListener(ItemSelectionLogic.SelectionChangeListener editModeListener) {
      if (editModeListener != null) {
         // Removing a listener that was never added leaves the list unchanged.
         this.fragment.wallpaperItems.remove(editModeListener);
      } else {
         Intrinsics.checkNotNullParameter(null, "editModeListener");
         throw null;
      }
   }
}
