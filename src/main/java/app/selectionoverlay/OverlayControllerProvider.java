/*
 * Wraps the overlay view in a Kotlin function with no arguments; invoke returns the controller
 * from the view's createPresenter and calls it again on each invoke.
 */
package app.selectionoverlay;

import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverlayControllerProvider extends Lambda<SelectionController> implements Function0<SelectionController> {
  public final WallpaperSelectionOverlayView overlayView;
  @Override
  public SelectionController invoke() {
    return WallpaperSelectionOverlayView.createPresenter(overlayView);
  }
  public OverlayControllerProvider(WallpaperSelectionOverlayView overlayView) {
    // super(0) tells the Kotlin runtime that the function takes zero arguments.
    super(0);
    this.overlayView = overlayView;
  }
}
