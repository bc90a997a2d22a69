package app.favorite;

import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;

public final class FavoriteItemCallback implements FavoriteItemView.DragIconListener {
   public final FavoriteFragment.FavoriteAdapter.WallpaperViewHolder holder;

   public FavoriteItemCallback(FavoriteFragment.FavoriteAdapter.WallpaperViewHolder holder) {
      super();
      this.holder = holder;
   }

   /**
    * Hands this holder to the adapter's touch helper when the drag icon is tapped; nothing happens
    * while no helper is set.
    */
   public void onDragIconClicked() {
      FavoriteFragment.FavoriteAdapter.WallpaperViewHolder viewHolder = this.holder;
      j.t.e.n_2 touchHelper = viewHolder.this$1.touchHelper;
      if (touchHelper != null) {
         touchHelper.t(viewHolder);
      }

   }
}
