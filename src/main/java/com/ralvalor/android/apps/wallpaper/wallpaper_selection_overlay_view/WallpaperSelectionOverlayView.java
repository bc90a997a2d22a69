/*
 * A frame layout that inflates a selection overlay with a radio button and a drag handle, and
 * routes touches on the handle to a SelectionTouchListener built around this view. Selection calls
 * (setListener, toggleSelected, setOverlaySelected) are forwarded to a SelectionController that is
 * made once, on first use, through a lazy delegate. createPresenter picks the controller: a no-op
 * one in edit mode, otherwise one backed by a CheckboxSelectionState for this view.
 */
package com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.approver.wallpaper.R;

import app.selectionoverlay.CheckboxSelectionState;
import app.selectionoverlay.NoOpSelectionController;
import app.selectionoverlay.OverlayControllerProvider;
import app.selectionoverlay.SelectionController;
import app.selectionoverlay.SelectionControllerImpl;
import app.selectionoverlay.SelectionTouchListener;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class WallpaperSelectionOverlayView extends FrameLayout {
    /**
     * Single reflective reference to the "presenter" property; getPresenter reads slot 0, but the
     * controller it returns comes only from the lazy delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public final View contentView;
    public final RadioButton radioButton;
    public final View dragHandle;
    /**
     * Kotlin's lazy runs the provider once, on the first getPresenter call, and caches the
     * controller it returns.
     */
    public final Lazy presenterLazy$delegate = LazyKt.lazy(new OverlayControllerProvider(this));

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperSelectionOverlayView.class), "presenter", "getPresenter()Lcom/ralvalor/android/apps/wallpaper/wallpaper_selection_overlay_view/WallpaperSelectionOverlayViewContract$Presenter;");
        Reflection.property1(presenterProperty);
        $$delegatedProperties = new KProperty[] {presenterProperty};
    }

    public WallpaperSelectionOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Because this view is passed as root, the inflated children are attached here and the
        // returned view is this view itself, so the lookups below search this overlay.
        this.contentView = View.inflate(context, R.layout.wallpaper_selection_overlay_view, this);
        this.radioButton = (RadioButton) this.contentView.findViewById(R.id.wallpaper_selection_overlay_view_radio_button);
        this.dragHandle = this.contentView.findViewById(R.id.wallpaper_selection_overlay_drag_handle_img);
        this.dragHandle.setOnTouchListener(new SelectionTouchListener(this));
    }

    /**
     * A null listener makes Intrinsics.checkNotNullParameter throw, so the controller is never
     * given null.
     */
    public final void setListener(Listener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            this.getPresenter().setListener(listener);
        }
    }

    /**
     * The first call builds the controller through the lazy delegate; every later call returns
     * that same instance.
     */
    private final SelectionController getPresenter() {
        Lazy presenterDelegate = this.presenterLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return (SelectionController)presenterDelegate.getValue();
    }

    public final void toggleSelected() {
        this.getPresenter().toggleSelected();
    }

    public final void setOverlaySelected(boolean selected) {
        this.getPresenter().setSelected(selected);
    }

    /**
     * Static bridge that exposes the private getPresenter to other classes.
     */
    public static final SelectionController getPresenterFor(WallpaperSelectionOverlayView view) {
        return view.getPresenter();
    }

    /**
     * isInEditMode is true inside layout preview tools, so previews get a controller that does
     * nothing instead of real selection state.
     */
    public static final SelectionController createPresenter(WallpaperSelectionOverlayView view) {
        return (view.isInEditMode() ? new NoOpSelectionController() : new SelectionControllerImpl(new CheckboxSelectionState(view)));
    }

    public interface Listener {
        void onSelectionChanged(boolean selected);

        void onDragHandleTouched();
    }
}
