/*
 * Holds the state of one wallpaper item and turns view events into calls on the shared selection
 * logic. While attached it listens to that logic through its SelectionStateListener, which copies
 * selection mode into the selected flag and the overlay; detaching unregisters it. A click toggles
 * the overlay in selection mode and opens the wallpaper otherwise, a long press asks to enter edit
 * mode, and overlay changes report this item's check state. setSelectionLogic must come before
 * onAttached for the listener to be registered.
 */
package app.fentanix.screen;

import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.presenter2.WallpaperSelection;
import app.wallpaper.presenter2.WallpaperViewType;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;

import kotlin.NoWhenBranchMatchedException;

public final class WallpaperItemPresenterImpl implements WallpaperItemPresenter {
   public final ItemViewDelegate view;
   public FentaNixItemSelectionLogic selectionLogic;
   /**
    * One instance for this presenter's life, so removeListener is given the same object that
    * addListener was.
    */
   public final SelectionStateListener listener = new SelectionStateListener(this);
   /**
    * True while selection mode is on, as last seen by the listener; it does not say whether this
    * item is checked.
    */
   public boolean selected;
   public Wallpaper wallpaper;

   public WallpaperItemPresenterImpl(ItemViewDelegate view) {
      super();
      this.view = view;
   }

   @Override
   public void onAttached() {
      FentaNixItemSelectionLogic logic = this.selectionLogic;
      if (logic != null) {
         logic.addListener(this.listener);
      }

      // Restores the overlay from the cached flag without asking the logic, so a mode change made
      // while detached shows only on the next change event.
      view.setOverlayVisible(selected);
      if (!selected) {
         this.view.setOverlaySelected(false);
      }
   }

   @Override
   public void setWallpaper(Wallpaper wallpaper) {
      this.wallpaper = wallpaper;
      // The shared default placement picks the image kind: ordinal 0 gives THUMBNAIL, 1 gives
      // PREVIEW and 2 throws.
      WallpaperContentPlacement placement = FentaNixFragment.defaultImageType;

      WallpaperViewType viewType;
      switch (placement.ordinal()) {
      case 0:
         viewType = WallpaperViewType.THUMBNAIL;
         break;
      case 1:
         viewType = WallpaperViewType.PREVIEW;
         break;
      case 2:
         throw new IllegalStateException("Not supported");
      default:
         // Any other ordinal also throws.
         throw new NoWhenBranchMatchedException();
      }

      this.view.setWallpaper(new WallpaperSelection(wallpaper, viewType));
   }

   @Override
   public void onDetached() {
      FentaNixItemSelectionLogic logic = this.selectionLogic;
      if (logic != null) {
         logic.removeListener(this.listener);
      }

   }

   @Override
   public void onLongClick() {
      FentaNixItemSelectionLogic logic = this.selectionLogic;
      if (logic != null) {
         // Passes this item's wallpaper, which is null until setWallpaper has run.
         logic.enterEditMode(this.wallpaper);
      }

   }

   @Override
   public void onClick() {
      FentaNixItemSelectionLogic logic;
      // In selection mode a click only toggles the overlay. Outside it, the wallpaper is
      // opened.
      if (this.selected) {
         this.view.toggleOverlaySelected();
      } else {
         logic = this.selectionLogic;
         if (logic != null) {
            logic.openWallpaper(this.wallpaper);
         }
      }

   }

   @Override
   public void setSelected(boolean selected) {
      FentaNixItemSelectionLogic logic = this.selectionLogic;
      if (logic != null) {
         // Reports the check for this item's wallpaper; the selected field is untouched because it
         // tracks mode, not checks.
         logic.setWallpaperSelected(selected, this.wallpaper);
      }

   }

   @Override
   public void setSelectionLogic(FentaNixItemSelectionLogic fentaNixItemSelectionLogic) {
      this.selectionLogic = fentaNixItemSelectionLogic;
   }
}
