package imageimport.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets items be reordered by dragging. Each accepted move is forwarded to the adapter.
 */
public final class ItemDragCallback extends j.t.e.n_2.d {
    public final ItemMoveListener adapter;

    /**
     * Every holder gets the same flags, built from 15 and 0. A null recyclerView or viewHolder
     * throws.
     */
    public boolean e(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        if (recyclerView == null) {
            m.x.c.h.f("recyclerView");
            throw null;
        }
        if (viewHolder != null) {
            return j.t.e.n_2.d.j(15, 0);
        }
        m.x.c.h.f("viewHolder");
        throw null;
    }

    public boolean i() {
        return true;
    }

    public boolean h() {
        return false;
    }

    public ItemDragCallback(ItemMoveListener itemMoveListener) {
        if (itemMoveListener != null) {
            this.adapter = itemMoveListener;
        } else {
            m.x.c.h.f("adapter");
            throw null;
        }
    }

    public boolean l(RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 target) {
        if (recyclerView == null) {
            m.x.c.h.f("recyclerView");
            throw null;
        } else if (target == null) {
            m.x.c.h.f("target");
            throw null;
        } else if (viewHolder.f != target.f) {
            // only items of the same view type can be swapped
            return false;
        } else {
            // Positions are read from the holders at the time of each call. The adapter's result
            // is ignored and true is returned.
            this.adapter.onItemMoved(viewHolder.e(), target.e());
            return true;
        }
    }

    /**
     * Apart from the null check, this does nothing.
     */
    public void m(RecyclerView.d0 viewHolder, int direction) {
        if (viewHolder == null) {
            m.x.c.h.f("viewHolder");
            throw null;
        }
    }
}
