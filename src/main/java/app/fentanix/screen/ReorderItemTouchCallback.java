package app.fentanix.screen;

import androidx.recyclerview.widget.RecyclerView;

public final class ReorderItemTouchCallback extends j.t.e.n_2.d {

   public final ItemMoveListener moveListener;

   /**
    * Both overrides return constants, independent of the item.
    */
   @Override
   public boolean i() {
      return true;
   }

   @Override
   public boolean h() {
      return false;
   }

   /**
    * Left empty, so the swipe callback changes nothing.
    */
   @Override
   public void m(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   // Moves the item only between view holders of the same view type.
   @Override
   public boolean l(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      if (viewHolder.f != target.f) {
         return false;
      } else {
         this.moveListener.onItemMove(viewHolder.e(), target.e());
         return true;
      }
   }

   @Override
   public int e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Swipe flags are zero; only the drag flags are set.
      int dragFlags = 15;
      int swipeFlags = 0;
      return j.t.e.n_2.d.j(dragFlags, swipeFlags);
   }

   public ReorderItemTouchCallback(ItemMoveListener adapter) {
      super();
      this.moveListener = adapter;
   }
}
