/*
 * Connects one row's drag handle to the adapter's ItemTouchHelper, asking the holder for the
 * helper at each request, so a helper assigned after the row was built still works and, while none
 * is set, the request is dropped.
 */
package imageimport.view;

public final class ImageItemDragListener implements ImageImportItemView.DragIconListener {
    public final ImageImportAdapter.ImageViewHolder holder;

    public ImageItemDragListener(ImageImportAdapter.ImageViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    // starts dragging this holder through the adapter's touch helper, if attached
    public void onDragRequested() {
        ImageImportAdapter.ImageViewHolder viewHolder = holder;
        androidx.recyclerview.widget.ItemTouchHelper recyclerListener = viewHolder.getRecyclerListener();
        if (recyclerListener != null) {
            recyclerListener.startDrag(viewHolder);
        }
    }
}
