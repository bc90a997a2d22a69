/*
 * Sets ItemTouchHelper up for drag-to-reorder only. A long press starts a drag in any of four
 * directions, swiping is off, and each accepted move reaches the move listener as two adapter
 * positions.
 */
package app.fentanix.screen;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ReorderItemTouchCallback extends ItemTouchHelper.Callback {

   public final ItemMoveListener moveListener;

   @Override
   public boolean isLongPressDragEnabled() {
      return true;
   }

   @Override
   public boolean isItemViewSwipeEnabled() {
      return false;
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   // Moves the item only between view holders of the same view type.
   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Refusing a target of another type keeps items of different types from trading places.
      if (viewHolder.getItemViewType() != target.getItemViewType()) {
         return false;
      } else {
         // The move is reported as done whatever the listener returns.
         this.moveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
         return true;
      }
   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8), allowing drags in every direction, as a grid needs.
      int dragFlags = 15;
      int swipeFlags = 0;
      return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
   }

   public ReorderItemTouchCallback(ItemMoveListener adapter) {
      super();
      this.moveListener = adapter;
   }
}
