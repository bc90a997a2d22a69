package app.favorite;

import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;

/**
 * Starts a manual drag of a favorites row when its drag icon is tapped, using the ItemTouchHelper
 * held by the row's adapter. While the adapter has no helper, the tap does nothing.
 */
public final class FavoriteItemCallback implements FavoriteItemView.DragIconListener {
   public final FavoriteFragment.WallpaperListAdapter.WallpaperViewHolder holder;

   public FavoriteItemCallback(FavoriteFragment.WallpaperListAdapter.WallpaperViewHolder holder) {
      super();
      this.holder = holder;
   }

   public void onDragIconClicked() {
      FavoriteFragment.WallpaperListAdapter.WallpaperViewHolder viewHolder = this.holder;
      androidx.recyclerview.widget.ItemTouchHelper touchHelper = viewHolder.getListAdapter().getTouchHelper();
      if (touchHelper != null) {
         touchHelper.startDrag(viewHolder);
      }

   }
}
