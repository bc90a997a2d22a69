/*
 * Keeps the selection in a SelectionState and reports changes and drag-handle touches to an
 * optional listener. The listener learns the new value before the state is updated, so during the
 * callback the state still holds the old value.
 */
package app.selectionoverlay;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

public final class SelectionControllerImpl implements SelectionController {
  public final SelectionState state;
  /**
   * Null until setListener is called; while it is null, every notification is skipped.
   */
  public WallpaperSelectionOverlayView.Listener listener;

  @Override
  public void onDragHandleTouched() {
    if (listener != null) {
      listener.onDragHandleTouched();
    }
  }

  @Override
  public void setSelected(boolean selected) {
    // The listener is notified even when the value is unchanged.
    if (listener != null) {
      listener.onSelectionChanged(selected);
    }
    state.setChecked(selected);
  }

  @Override
  public void toggleSelected() {
    // For example, a checked state of true gives newSelected false.
    boolean newSelected = !state.isChecked();
    WallpaperSelectionOverlayView.Listener l = listener;
    if (l != null) {
      l.onSelectionChanged(newSelected);
    }
    state.setChecked(newSelected);
  }

  @Override
  public void setListener(WallpaperSelectionOverlayView.Listener listener) {
    this.listener = listener;
  }

  public SelectionControllerImpl(SelectionState state) {
    this.state = state;
  }
}
