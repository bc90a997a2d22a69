/*
 * A FrameLayout for one wallpaper tile: it inflates the item layout, looks up the wallpaper view
 * and the selection overlay, and picks a presenter. Clicks, long presses and overlay selection
 * events reach the presenter through small listener classes, while drag-handle touches go to the
 * drag icon listener. The presenter is attached and detached along with the window, so selection
 * logic set beforehand is registered on attach.
 */
package app.fentanix.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.wallpaper.model.Wallpaper;
import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.wallpaper_selection_overlay_view.WallpaperSelectionOverlayView;
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

public final class WallpaperItemView extends FrameLayout {
   public final View contentView;
   public WallpaperItemView.DragIconListener dragIconListener;
   public final WallpaperItemPresenter presenter;
   public final WallpaperSelectionOverlayView selectionOverlayView;
   public final WallpaperView wallpaperView;

   // The attributes are not forwarded; bit 4 of the mask selects the default style attribute.
   public WallpaperItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
      super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
      this.contentView = View.inflate(context, R.layout.auto_changer_screen_wallpaper_item, this);
      View foundView = this.contentView.findViewById(R.id.auto_changer_screen_wallpaper_item_wallpaper_view);
      // A layout id bound to another view type fails here with ClassCastException.
      this.wallpaperView = (WallpaperView) foundView;
      foundView = this.contentView.findViewById(R.id.auto_changer_screen_wallpaper_item_wallpaper_selection_overlay_view);
      this.selectionOverlayView = (WallpaperSelectionOverlayView) foundView;
      // Inside the layout editor, isInEditMode picks a separate presenter class and no view
      // delegate.
      this.presenter = this.isInEditMode() ? new EditModeWallpaperItemPresenter() : new WallpaperItemPresenterImpl(new WallpaperItemViewDelegate(this));
      this.contentView.setOnClickListener(new ItemClickListener(this));
      this.contentView.setOnLongClickListener(new ItemLongClickListener(this));
      this.selectionOverlayView.setListener(new OverlayEventListener(this));
   }

   /**
    * The new logic is only listened to from the next attach, since onAttached is where the
    * listener is added.
    */
   public final void setFentaNixItemSelectionLogic(FentaNixItemSelectionLogic fentaNixItemSelectionLogic) {
      this.presenter.setSelectionLogic(fentaNixItemSelectionLogic);
   }

   public final void setDragIconListener(WallpaperItemView.DragIconListener listener) {
      this.dragIconListener = listener;
   }

   public final void setWallpaper(Wallpaper wallpaper) {
      this.presenter.setWallpaper(wallpaper);
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Attaching after super and detaching before super keeps the selection listener registered
      // only while the view is in a window.
      this.presenter.onAttached();
   }

   @Override
   public void onDetachedFromWindow() {
      this.presenter.onDetached();
      super.onDetachedFromWindow();
   }

   public interface DragIconListener {
      void onDragIconClicked();
   }
}
