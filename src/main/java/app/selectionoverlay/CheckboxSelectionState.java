/*
 * Keeps the selection in the overlay view's radio button, so setting and reading the state go
 * straight to that widget and no separate flag is stored.
 */
package app.selectionoverlay;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

public final class CheckboxSelectionState implements SelectionState {
  public final WallpaperSelectionOverlayView view;

  @Override
  public void setChecked(boolean checked) {
    view.radioButton.setChecked(checked);
  }

  @Override
  public boolean isChecked() {
    return view.radioButton.isChecked();
  }

  public CheckboxSelectionState(WallpaperSelectionOverlayView view) {
    this.view = view;
  }
}
