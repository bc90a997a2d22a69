/*
 * Operations on one overlay's selection: set or toggle it, report drag-handle touches, and choose
 * the listener that is told about them.
 */
package app.selectionoverlay;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

public interface SelectionController {
  void setSelected(boolean selected);

  void onDragHandleTouched();

  void toggleSelected();

  void setListener(WallpaperSelectionOverlayView.Listener listener);
}
