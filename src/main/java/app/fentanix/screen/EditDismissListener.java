package app.fentanix.screen;

import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;

public final class EditDismissListener implements WallpaperItemView.DragIconListener {
	public final FentaNixFragment.WallpaperAdapter.WallpaperViewHolder editFragmentListener;

	@Override public void onDragIconClicked() {
		FentaNixFragment.WallpaperAdapter.WallpaperViewHolder viewHolder = editFragmentListener;
		// The adapter may have no touch helper attached. Until it does, drag icon clicks are
		// ignored without error.
		j.t.e.n_2 itemTouchHelper = viewHolder.adapter.itemTouchHelper;
		if (itemTouchHelper != null) {
			itemTouchHelper.t(viewHolder);
		}
	}

	public EditDismissListener(FentaNixFragment.WallpaperAdapter.WallpaperViewHolder editFragmentListener) {
		this.editFragmentListener = editFragmentListener;
	}
}
