/*
 * Adapts the item view to ItemViewDelegate, mapping each presenter call onto the overlay or
 * wallpaper view that the item holds.
 */
package app.fentanix.screen;

import android.view.View;

import app.wallpaper.presenter2.WallpaperSelection;

public final class WallpaperItemViewDelegate implements ItemViewDelegate {
   public final WallpaperItemView itemView;

   @Override
   public void toggleOverlaySelected() {
      this.itemView.selectionOverlayView.toggleSelected();
   }

   @Override
   public void setOverlaySelected(boolean selected) {
      this.itemView.selectionOverlayView.setOverlaySelected(selected);
   }

   @Override
   public void setOverlayVisible(boolean visible) {
      // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
      if (visible) {
         this.itemView.selectionOverlayView.setVisibility(View.VISIBLE);
      } else {
         this.itemView.selectionOverlayView.setVisibility(View.GONE);
      }
   }

   @Override
   public void setWallpaper(WallpaperSelection wallpaperSelection) {
      this.itemView.wallpaperView.setWallpaper(wallpaperSelection);
   }

   public WallpaperItemViewDelegate(WallpaperItemView itemView) {
      this.itemView = itemView;
   }
}
