/*
 * Lets a RecyclerView reorder items by dragging, reporting each step to an ItemMoveListener with
 * the two adapter positions.
 */
package app.favorite;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Touch callback that reorders list items by dragging.
 */
public final class ReorderTouchCallback extends ItemTouchHelper.Callback {
    @NotNull
    public final ItemMoveListener adapter;

    public ReorderTouchCallback(@NotNull ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    /**
     * The drag flags cover all four directions, so grid items can move sideways as well as up and
     * down.
     */
    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView,
                                       @NotNull RecyclerView.ViewHolder viewHolder) {
        // Don't allow swipe to remove.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView,
                                 @NotNull RecyclerView.ViewHolder viewHolder,
                                 @NotNull RecyclerView.ViewHolder target) {
        // Moves across view types are refused, so an item never lands on a row of another kind.
        // The listener's return value is ignored, and the move is always reported as done.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags begin only when startDrag is called on the ItemTouchHelper, never from a long
        // press.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is enabled here, but the swipe flags are zero, so no swipe direction is allowed
        // and onSwiped has nothing to handle.
        return true;
    }
}
