package g.a.a.b.a.j.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView [RecyclerView.ItemDecoration] that adds a space before each item and after the last one.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Not checked here; an unsupported value only fails later, when getItemOffsets throws.
     */
    public final int orientation;
    public final int spacing;

    /**
     * @param orientation Either [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL].
     * @param spacing Space in pixels to apply to each item.
     */
    public SpacingDecoration(int orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        // NO_POSITION is returned for a view whose adapter position is unknown, for example one
        // being removed; such views get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;

        switch (orientation) {
            // Horizontal scrolling => special start/end margin and space between the items
            case RecyclerView.HORIZONTAL:
                // Left space on every item
                outRect.left = spacing;
                // Only set the right margin on the last one
                if (position == adapter.getItemCount() - 1) {
                    // The last item is decided from the adapter count at the moment offsets are
                    // computed.
                    outRect.right = spacing;
                }
                break;
            // Vertical scrolling => special top/bottom margin and space between the items
            case RecyclerView.VERTICAL:
                // Top space on every item
                outRect.top = spacing;
                // Only set the bottom margin on the last one
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = spacing;
                }
                break;
            default:
                // Only HORIZONTAL and VERTICAL are accepted; anything else fails on the first
                // layout pass.
                throw new IllegalStateException("Orientation not managed");
        }
    }
}
