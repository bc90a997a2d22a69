/*
 * Only ACTION_DOWN is forwarded, so moves and releases are ignored. The controller is looked up
 * from the overlay view again on each touch.
 */
package app.selectionoverlay;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

/**
 * Reports the drag handle's touch down to the overlay's controller.
 */
public final class SelectionTouchListener implements View.OnTouchListener {
  public final WallpaperSelectionOverlayView overlayView;

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      WallpaperSelectionOverlayView.getPresenterFor(overlayView).onDragHandleTouched();
    }
    // Returning false leaves the event unconsumed, so the view's other touch handling still runs.
    return false;
  }

  public SelectionTouchListener(WallpaperSelectionOverlayView overlayView) {
    this.overlayView = overlayView;
  }
}
