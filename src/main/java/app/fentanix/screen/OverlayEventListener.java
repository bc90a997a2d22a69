package app.fentanix.screen;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

/**
 * A touch on the overlay's drag handle goes to the drag-icon listener, not to the presenter.
 */
public final class OverlayEventListener implements WallpaperSelectionOverlayView.Listener {
   public final WallpaperItemView itemView;

   @Override
   public void onDragHandleTouched() {
      WallpaperItemView.DragIconListener listener = this.itemView.dragIconListener;
      // With no listener set, the touch is dropped.
      if (listener != null) {
         listener.onDragIconClicked();
      }
   }

   @Override
   public void onSelectionChanged(boolean selected) {
      // Goes through the presenter to the selection logic.
      this.itemView.presenter.setSelected(selected);
   }

   public OverlayEventListener(WallpaperItemView itemView) {
      this.itemView = itemView;
   }
}
