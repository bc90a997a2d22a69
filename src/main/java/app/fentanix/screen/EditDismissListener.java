/*
 * Turns a click on a list item's drag icon into a manual drag start: the held view holder's
 * adapter supplies its ItemTouchHelper, which then starts dragging that same holder.
 */
package app.fentanix.screen;

import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;

public final class EditDismissListener implements WallpaperItemView.DragIconListener {
	public final FentaNixFragment.WallpaperListAdapter.WallpaperViewHolder editFragmentListener;

	@Override public void onDragIconClicked() {
		FentaNixFragment.WallpaperListAdapter.WallpaperViewHolder viewHolder = editFragmentListener;
		androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = viewHolder.adapter.itemTouchHelper;
		// When the adapter holds no ItemTouchHelper the click is ignored instead of failing.
		if (itemTouchHelper != null) {
			itemTouchHelper.startDrag(viewHolder);
		}
	}

	public EditDismissListener(FentaNixFragment.WallpaperListAdapter.WallpaperViewHolder editFragmentListener) {
		this.editFragmentListener = editFragmentListener;
	}
}
