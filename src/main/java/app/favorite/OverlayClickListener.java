package app.favorite;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

/**
 * Checked-state changes go to the presenter, which reports them to the selection logic. Touches
 * on the drag handle go to the drag icon listener, if one is set.
 */
public final class OverlayClickListener implements WallpaperSelectionOverlayView.Listener {
    public final FavoriteItemView itemView;

    public OverlayClickListener(FavoriteItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        itemView.itemPresenter.setSelected(selected);
    }

    @Override
    public void onDragHandleTouched() {
        FavoriteItemView.DragIconListener listener = itemView.dragIconListener;
        if (listener != null) {
            listener.onDragIconClicked();
        }
    }
}
