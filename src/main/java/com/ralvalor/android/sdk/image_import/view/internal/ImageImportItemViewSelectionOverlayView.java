/*
 * Shows a radio button and a drag handle over an image-import item, and sends every selection call
 * to a presenter that is built lazily. The constructor inflates the layout into this view, keeps
 * the radio button and the handle, and attaches a touch listener to the handle. setListener,
 * toggleChecked and setOverlaySelected do no work of their own; they pass each call to the
 * presenter. createPresenter chooses between an empty controller for layout previews and a
 * controller that wraps this view in a checked-state object.
 */
package com.ralvalor.android.sdk.image_import.view.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import app.imageimport.view.ImageImportViewIds;
import app.imageimport.view.ImageImportViewLayouts;
import imageimport.view.CheckedSelectionState;
import imageimport.view.NoOpSelectionController;
import imageimport.view.OverlaySelectionController;
import imageimport.view.OverlayTouchListener;
import imageimport.view.SelectionControllerProvider;
import imageimport.view.SelectionOverlay;
import kotlin.LazyKt;

import kotlin.Lazy;

public final class ImageImportItemViewSelectionOverlayView extends FrameLayout {
  public final View dragHandle;
  public final RadioButton radioButton;
  /**
   * Holds the presenter, which is created on the first getPresenter call instead of in the
   * constructor; the setters, the toggle and presenterOf all reach it through this delegate.
   */
  public final Lazy presenterDelegate;

  public final View rootView;

  private final SelectionOverlay getPresenter() {
    return (SelectionOverlay) this.presenterDelegate.getValue();
  }

  public ImageImportItemViewSelectionOverlayView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    this.presenterDelegate = LazyKt.lazy(new SelectionControllerProvider(this));
    // Because this view is passed as the root, View.inflate attaches the layout to it and returns
    // this same view, so rootView is the view itself and the lookups below search its new
    // children.
    this.rootView = View.inflate(context, ImageImportViewLayouts.image_import_item_view_selection_overlay_view, this);
    this.radioButton = (RadioButton) this.rootView.findViewById(ImageImportViewIds.image_import_selection_overlay_view_radio_button);
    this.dragHandle = this.rootView.findViewById(ImageImportViewIds.image_import_selection_overlay_drag_handle_img);
    // Only the handle gets a touch listener here, and that listener holds a reference to this
    // view; the radio button gets no listener in this class.
    this.dragHandle.setOnTouchListener(new OverlayTouchListener(this));
  }

  // Builds the presenter; the layout editor gets one that does nothing.
  public static final SelectionOverlay createPresenter(ImageImportItemViewSelectionOverlayView view) {
    SelectionOverlay presenter;
    if (view.isInEditMode()) {
      presenter = new NoOpSelectionController();
    } else {
      // The state object wraps this view, and the controller works through it rather than through
      // the view directly.
      CheckedSelectionState screen = new CheckedSelectionState(view);
      presenter = new OverlaySelectionController(screen);
    }
    return presenter;
  }

  public final void setListener(SelectionListener listener) {
    this.getPresenter().setListener(listener);
  }

  // Gives the presenter to helpers outside this class.
  public static final SelectionOverlay presenterOf(ImageImportItemViewSelectionOverlayView view) {
    return view.getPresenter();
  }

  /**
   * Flips the checked state through the presenter, which tells the listener the new value first.
   */
  public final void toggleChecked() {
    this.getPresenter().toggleChecked();
  }

  public final void setOverlaySelected(boolean selected) {
    this.getPresenter().setChecked(selected);
  }

  /**
   * The callback given to setListener is passed on to the presenter and is not stored in this
   * view.
   */
  public interface SelectionListener {
    void onSelectionChanged(boolean selected);

    void onDragHandleTouched();
  }
}
