/*
 * Builds the grid cell for one favorite wallpaper. It inflates its layout, finds the wallpaper
 * view and the selection overlay, and wires clicks, long clicks and overlay events to an item
 * presenter. The presenter drives the view back through an ItemViewDelegate. The selection
 * listener is registered only while the view is attached to a window. Inside the layout editor a
 * no-op presenter is used, so the preview needs no selection logic or data.
 */
package app.favorite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

import app.wallpaper.model.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Item view that shows a favorite wallpaper.
 */
public final class FavoriteItemView extends FrameLayout {

    public final View rootView;
    public final WallpaperView wallpaperView;
    public final WallpaperSelectionOverlayView selectionOverlayView;
    public final ItemPresenter itemPresenter;
    @Nullable public DragIconListener dragIconListener;

    public FavoriteItemView(@NotNull Context context, AttributeSet attr, int defStyleAttr, int defaultsMask) {
        // Bit 4 of the mask selects the default style attribute.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

        // Inflating with this view as root attaches the layout's children to this FrameLayout, so
        // the returned root is this view itself.
        rootView = inflate(context, R.layout.favorite_screen_wallpaper_item, this);
        View view = rootView.findViewById(R.id.favorite_screen_wallpaper_item_wallpaper_view);
        Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById<T>(id)");
        wallpaperView = (WallpaperView)view;
            view = rootView.findViewById(R.id.favorite_screen_wallpaper_item_wallpaper_selection_overlay_view);
            Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById<T>(id)");

        selectionOverlayView = (WallpaperSelectionOverlayView)view;
        ItemPresenter presenter;
        // isInEditMode is true only inside layout tools, where the real presenter and its
        // collaborators are not available.
        if (this.isInEditMode()) {
            presenter = (ItemPresenter)(new NoOpItemPresenter());
        } else {
            ItemView itemView = (ItemView)(new ItemViewDelegate(this));
            presenter = (ItemPresenter)(new ItemPresenterImpl(itemView));
        }

        itemPresenter = presenter;
        // These listener objects hold this view and call its presenter, which is why the presenter
        // is assigned above before they are installed.
        this.rootView.setOnClickListener((OnClickListener)(new ItemClickListener(this)));
        this.rootView.setOnLongClickListener((OnLongClickListener)(new ItemLongClickListener(this)));
        this.selectionOverlayView.setListener((WallpaperSelectionOverlayView.Listener)(new OverlayClickListener(this)));
    }

    /**
     * With ItemPresenterImpl, the logic must be set before the view is attached so that bind can
     * register with it. If it is set later, nothing is registered until the next attach.
     */
    public final void setFavoriteItemSelectionLogic(@NotNull ItemSelectionLogic favoriteItemSelectionLogic) {
        this.itemPresenter.setSelectionLogic(favoriteItemSelectionLogic);
    }

    public final void setWallpaper(@NotNull Wallpaper wallpaper) {
        itemPresenter.setWallpaper(wallpaper);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the presenter for selection-mode changes and syncs the overlay. It is paired
        // with unbind in onDetachedFromWindow, so a detached cell stops receiving updates.
        this.itemPresenter.bind();
    }

    @Override
    public void onDetachedFromWindow() {
        this.itemPresenter.unbind();
        super.onDetachedFromWindow();
    }

    /**
     * Passing null removes the listener, and OverlayClickListener then ignores touches on the drag
     * handle.
     */
    public final void setDragIconListener(@Nullable DragIconListener listener) {
        dragIconListener = listener;
    }

    /**
     * Listens for clicks on the drag icon.
     */
    public interface DragIconListener {
        void onDragIconClicked();
    }
}
