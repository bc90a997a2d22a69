/*
 * Tells ItemTouchHelper which moves rows may make and passes each accepted move to an
 * ItemMoveListener, the adapter in this list. Long press does not start a drag, so drags begin
 * only through explicit startDrag calls such as ImageItemDragListener's. Swipe flags are 0, so no
 * swipe direction is allowed even though isItemViewSwipeEnabled returns true, and onSwiped only
 * checks its argument.
 */
package imageimport.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public final ItemMoveListener adapter;

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        }
        if (viewHolder != null) {
            // Every row gets the same flags: 15 for dragging and 0 for swiping.
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "viewHolder");
        throw null;
    }

    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    public boolean isLongPressDragEnabled() {
        return false;
    }

    public ItemDragCallback(ItemMoveListener itemMoveListener) {
        if (itemMoveListener != null) {
            this.adapter = itemMoveListener;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "adapter");
            throw null;
        }
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        } else if (target == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "target");
            throw null;
        } else if (viewHolder.getItemViewType() != target.getItemViewType()) {
            // only items of the same view type can be swapped
            return false;
        } else {
            // Positions are read from the holders when the helper asks, and the move is reported
            // as done whatever the listener returns.
            this.adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (viewHolder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "viewHolder");
            throw null;
        }
    }
}
