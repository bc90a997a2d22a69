/*
 * Drives the favorites screen, sitting between a FavoriteView, the favorites store, the
 * auto-changer repository and analytics. attachView registers the listeners, stores the view and
 * pushes the current favorites to it. Later user actions report to analytics, update the stores
 * and the view, and then refresh the empty state and the edit-item visibility. Edit mode and the
 * current selection are held only here, in editMode and selectedWallpapers.
 */
package app.favorite;

import app.analytics.AnalyticsSender;
import app.fentanix.screen.WallpaperRepository;
import app.home.navigation.HomeContentTypeManager;
import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the favorites screen. The view is held from attachView until detachView. Most
 * methods do not return normally without a view; setSelected and the selection listener skip
 * quietly.
 */
public final class FavoritePresenter implements FavoriteContract {
   /**
    * The auto changer's repository. Whether its list is empty decides if add-all copies favorites
    * at once or asks the user first.
    */
   public final WallpaperRepository fentaNixManager;
   public final AnalyticsSender eventSender;
   /**
    * The store's list handed to the view in attachView.
    */
   public final List<Wallpaper> favoriteWallpapers;
   /**
    * Source of the favorites; whether its list is empty drives both the empty state and the edit
    * item.
    */
   public final WallpapersStore favoriteManager;
   public final HomeContentTypeManager homeContentTypeManager;
   /**
    * Changes only through setEditMode; ensureEditMode reads it but never sets it.
    */
   public boolean editMode;
   /**
    * Registered with the favorites store on attach and removed on detach; its callback does
    * nothing.
    */
   public final NoOpFavoriteListener managerListener;
   /**
    * Filled by setSelected. A wallpaper selected twice is held twice, and each deselect removes
    * one copy.
    */
   public final ArrayList<Wallpaper> selectedWallpapers;
   /**
    * Lets a change of home content type end edit mode on the attached view.
    */
   public final SelectionChangeListener selectionListener;
   public FavoriteView view;

   public FavoritePresenter(WallpapersStore favoriteManager, WallpaperRepository fentaNixManager, HomeContentTypeManager homeContentTypeManager, AnalyticsSender eventSender) {
      if (favoriteManager == null) {
         Intrinsics.checkNotNullParameter(null, "favoriteManager");
         throw null;
      }
      if (fentaNixManager == null) {
         Intrinsics.checkNotNullParameter(null, "fentaNixManager");
         throw null;
      }
      if (homeContentTypeManager == null) {
         Intrinsics.checkNotNullParameter(null, "homeContentTypeManager");
         throw null;
      }
      if (eventSender == null) {
         Intrinsics.checkNotNullParameter(null, "eventSender");
         throw null;
      }
      this.favoriteManager = favoriteManager;
      this.fentaNixManager = fentaNixManager;
      this.homeContentTypeManager = homeContentTypeManager;
      this.eventSender = eventSender;
      this.selectionListener = new SelectionChangeListener(this);
      this.selectedWallpapers = new ArrayList<>();
      this.managerListener = new NoOpFavoriteListener();
      this.favoriteWallpapers = new ArrayList<>();
   }

   public final void updateEditModeButton() {
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         // The edit item shows only while the store holds at least one wallpaper.
         view.setEditItemVisible(!this.favoriteManager.getWallpapers().isEmpty());
      }
   }

   public final void updateEmptyState() {
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         // Checks the store's current list, not favoriteWallpapers, so removals made after attach
         // are reflected.
         if (this.favoriteManager.getWallpapers().isEmpty()) {
            view.showEmptyState();
         } else {
            view.showContent();
         }

      }
   }

   public void openWallpaper(Wallpaper wallpaper) {
      // Opening from favorites is reported first; the view then opens the wallpaper screen for
      // its id.
      this.eventSender.logSource(AnalyticsSender.ScreenName.FAVORITE, wallpaper.wallpaperId, wallpaper.wallpaperName, wallpaper.getType());
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         view.openWallpaper(wallpaper.wallpaperId);
      }
   }

   public void setWallpapers(List<? extends Wallpaper> wallpapers) {
      // Writes through to the store only; nothing here updates the view.
      this.favoriteManager.setWallpapers(wallpapers);
   }

   public void attachView(FavoriteView screen) {
      if (screen == null) {
         Intrinsics.checkNotNullParameter(null, "screen");
         throw null;
      }
      // The listeners are registered before the view is stored. The content-type listener skips
      // its work while view is still null.
      this.homeContentTypeManager.addListener(this.selectionListener);
      this.favoriteManager.addListener(this.managerListener);
      this.view = screen;
      // The add-all button shows only outside edit mode.
      screen.setAddAllVisible(!this.editMode);
      // From here on view is set, so the null checks in the update helpers pass.
      this.updateEditModeButton();
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      // Copies the store's list into a list this presenter owns before handing it to the view. A
      // repeated attach replaces the contents instead of appending to them.
      this.favoriteWallpapers.clear();
      this.favoriteWallpapers.addAll(this.favoriteManager.getWallpapers());
      view.showWallpapers(this.favoriteWallpapers);
      this.updateEmptyState();
   }

   public void removeSelectedWallpapers() {
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         this.eventSender.logDismiss();
         // The same selection list goes to the view and then to the store, and is cleared only
         // afterwards, so both receive every selected wallpaper.
         view.removeWallpapers(this.selectedWallpapers);
         this.favoriteManager.removeWallpapers(this.selectedWallpapers);
         this.selectedWallpapers.clear();
         // Both updates read the store after the removal, so removing the last favorites shows the
         // empty state and hides the edit item.
         this.updateEmptyState();
         this.updateEditModeButton();
      }
   }

   public void enterEditMode() {
      // Logged before the check in ensureEditMode, so it is logged even when edit mode is already
      // on.
      this.eventSender.logStart();
      this.ensureEditMode();
   }

   public void addAllToFentaNix() {
      // Only an empty auto changer receives the current favorites; otherwise the view lets the
      // user choose between overriding the auto changer's list and adding to it.
      if (this.fentaNixManager.getWallpapers().isEmpty()) {
         List<Wallpaper> favorites = this.favoriteManager.getWallpapers();
         // For example, with an empty auto changer and 4 favorites, those 4 become its list and
         // logCategory reports 4; OVERRIDE in onBulkAction makes the same setWallpapers call.
         this.fentaNixManager.setWallpapers(favorites);
         FavoriteView view = this.view;
         if (view == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         view.showAddedToFentaNix();
         this.eventSender.logCategory(AnalyticsSender.WallpaperSource.FAVORITE, "favorite", favorites.size());
      } else {
         FavoriteView view = this.view;
         if (view == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            view.showAddToFentaNixChooser();
         }
      }
   }

   public boolean isEditMode() {
      return this.editMode;
   }

   public void onBulkAction(FavoriteAddMode mode) {
      // Ordinal 0 is OVERRIDE, which replaces the auto changer's list; ordinal 1 is ADD_ALL, which
      // appends to it.
      int ordinal = mode.ordinal();
      List<Wallpaper> favorites = this.favoriteManager.getWallpapers();
      if (ordinal != 0) {
         if (ordinal == 1) {
            this.fentaNixManager.addWallpapers(favorites);
         }
      } else {
         this.fentaNixManager.setWallpapers(favorites);
      }

      // Counts all favorites regardless of mode. For example, 5 favorites appended to 3
      // existing wallpapers still reports 5.
      this.eventSender.logCategory(AnalyticsSender.WallpaperSource.FAVORITE, "favorite", favorites.size());
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         view.showAddedToFentaNix();
      }
   }

   public void ensureEditMode() {
      // Only shows edit mode and the current count. editMode itself changes through setEditMode,
      // for example from FavoriteEditListenerImpl.onEditModeChanged.
      if (!this.editMode) {
         FavoriteView view = this.view;
         if (view == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            view.showEditMode();
            view = this.view;
            if (view == null) {
               Intrinsics.throwNpe();
               throw null;
            } else {
               view.showSelectedCount(this.selectedWallpapers.size());
            }
         }
      }
   }

   /**
    * Only re-evaluates whether the edit item is visible; the shown list is not reloaded.
    */
   public void refresh() {
      this.updateEditModeButton();
   }

   public void removeAll() {
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         // The store's list is read before removal so the same wallpapers go to the view and the
         // store; selectedWallpapers is left as it is.
         List<Wallpaper> wallpapers = this.favoriteManager.getWallpapers();
         this.eventSender.logFirstLaunch();
         view.removeWallpapers(wallpapers);
         this.favoriteManager.removeWallpapers(wallpapers);
         this.updateEmptyState();
         this.updateEditModeButton();
      }
   }

   public void confirmRemoveSelected() {
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         // The view receives the current count, for example 3 after three setSelected(true) calls.
         view.showRemoveSelectedConfirmation(this.selectedWallpapers.size());
      }
   }

   public void confirmRemoveAll() {
      FavoriteView view = this.view;
      if (view == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         view.showRemoveAllConfirmation();
      }
   }

   public void setEditMode(boolean editMode) {
      // A repeated call with the same value does nothing. On a real change, the add-all button is
      // shown exactly when edit mode is off.
      if (this.editMode != editMode) {
         this.editMode = editMode;
         FavoriteView view = this.view;
         if (view == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            view.setAddAllVisible(!editMode);
         }
      }
   }

   public void setSelected(boolean isSelected, Wallpaper wallpaper) {
      // Selection changes are kept even with no view attached, and ensureEditMode shows the count
      // later.
      if (isSelected) {
         this.selectedWallpapers.add(wallpaper);
      } else {
         this.selectedWallpapers.remove(wallpaper);
      }
      FavoriteView view = this.view;
      if (view != null) {
         view.showSelectedCount(this.selectedWallpapers.size());
      }
   }

   public void detachView() {
      // Only the store listener is removed; the content-type listener stays registered and
      // afterwards finds view null.
      this.favoriteManager.removeListener(this.managerListener);
      this.view = null;
   }
}
