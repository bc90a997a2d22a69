/*
 * Supplies a RecyclerView with one ImageImportItemView per entry of imagePaths, each bound to its
 * path and to the shared SelectionLogic. ItemDragCallback reports drags through onItemMoved. That
 * method reorders imagePaths, hands every change listener a copy of the new order, tells
 * RecyclerView observers of the move and then calls each listener's onImageMoved. Drags begin when
 * a row's drag handle calls its holder's ImageItemDragListener, which needs recyclerListener to be
 * set; until then, handle touches start nothing.
 */
package imageimport.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ImageImportAdapter extends RecyclerView.Adapter implements ItemMoveListener {
    public final SelectionLogic selectionLogic;
    /**
     * List positions are indexes into this list, so its size is the item count and its order is
     * the display order.
     */
    public final List<String> imagePaths;
    public final ArrayList<AdapterChangeListener> changeListeners;
    public final AdapterHolder touchHelperHolder;
    /**
     * Starts null; ImageItemDragListener reads it through getRecyclerListener at each drag
     * request, so assigning it later still takes effect.
     */
    public ItemTouchHelper recyclerListener;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageImportItemView itemView;
        public final ImageItemDragListener dragListener;

        public ImageViewHolder(ImageImportItemView imageImportItemView) {
            super(imageImportItemView);
            this.itemView = imageImportItemView;
            // Each holder gets its own drag listener tied to itself, so a drag request starts
            // dragging the row that asked.
            this.dragListener = new ImageItemDragListener(this);
        }

        public ItemTouchHelper getRecyclerListener() {
            return ImageImportAdapter.this.recyclerListener;
        }
    }

    public int getItemCount() {
        return this.imagePaths.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // onCreateViewHolder builds only ImageViewHolder instances, so the cast holds for
            // holders this adapter created.
            ImageViewHolder imageViewHolder = (ImageViewHolder)viewHolder;
            String str = this.imagePaths.get(position);
            ImageImportItemView imageImportItemView = imageViewHolder.itemView;
            imageImportItemView.setImageImportPath(str);
            imageImportItemView.setImageSelectionLogic(this.selectionLogic);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    public boolean onItemMoved(int fromPosition, int toPosition) {
        // This removes and inserts, matching the move reported below: moving 0 to 2 in [a,b,c,d]
        // gives [b,c,a,d].
        this.imagePaths.add(toPosition, this.imagePaths.remove(fromPosition));
        this.onImagesUpdated();
        // notifies the adapter observers of the move
        this.notifyItemMoved(fromPosition, toPosition);
        for (AdapterChangeListener adapterChangeListener : this.changeListeners) {
            adapterChangeListener.onImageMoved();
        }
        return true;
    }

    public final void onImagesUpdated() {
        for (AdapterChangeListener adapterChangeListener : this.changeListeners) {
            // Each listener gets a separate copy, so changes a listener makes to its list do not
            // reach imagePaths.
            adapterChangeListener.onPathsChanged(new ArrayList<>(this.imagePaths));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            Context context = viewGroup.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // The mask 6 has bit 4 set (6 & 4 is 4), so the item view's constructor passes 0 as
            // the default style attribute.
            ImageImportItemView imageImportItemView = new ImageImportItemView(context, null, 0, 6);
            ImageViewHolder imageViewHolder = new ImageViewHolder(imageImportItemView);
            imageImportItemView.setDragIconListener(imageViewHolder.dragListener);
            return imageViewHolder;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public ImageImportAdapter(SelectionLogic selectionLogic2) {
        this.selectionLogic = selectionLogic2;
        this.imagePaths = new ArrayList<>();
        this.changeListeners = new ArrayList<>();
        this.touchHelperHolder = new AdapterHolder(this);
    }
}
