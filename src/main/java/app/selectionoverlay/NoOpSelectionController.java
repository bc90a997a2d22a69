/*
 * A controller that ignores every call, setListener included, so no selection or drag event ever
 * reaches a listener.
 */
package app.selectionoverlay;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

public final class NoOpSelectionController implements SelectionController {
  @Override
  public void setSelected(boolean selected) {}

  @Override
  public void onDragHandleTouched() {}

  @Override
  public void toggleSelected() {}

  @Override
  public void setListener(WallpaperSelectionOverlayView.Listener listener) {}
}
