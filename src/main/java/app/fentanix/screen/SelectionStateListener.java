/*
 * Keeps one item presenter in step with the shared selection mode, copying the mode into its
 * selected flag and showing or hiding the overlay.
 */
package app.fentanix.screen;

public final class SelectionStateListener implements FentaNixItemSelectionLogic.SelectionListener {
   public final WallpaperItemPresenterImpl presenter;

   public SelectionStateListener(WallpaperItemPresenterImpl presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onChanged() {
      FentaNixItemSelectionLogic selectionLogic = this.presenter.selectionLogic;
      // A presenter with no selection logic counts as out of selection mode.
      boolean selectionMode = selectionLogic != null ? selectionLogic.isSelectionMode() : false;
      WallpaperItemPresenterImpl itemPresenter = this.presenter;
      // An unchanged mode returns early and touches no views.
      if (itemPresenter.selected == selectionMode) {
         return;
      }
      itemPresenter.selected = selectionMode;
      itemPresenter.view.setOverlayVisible(selectionMode);
      // Leaving selection mode also unchecks the overlay, so it starts clear next time.
      if (!itemPresenter.selected) {
         itemPresenter.view.setOverlaySelected(false);
      }
   }
}
