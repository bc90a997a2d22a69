/*
 * Forwards the item-view calls to the public fields of an ImageImportItemView. showImage loads the
 * file through the view's prepared Glide request and keeps the returned target, and onDetachView
 * releases that target, so a load must come before a release for anything to be cleared.
 */
package imageimport.view;

import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Draws one item's state on its ImageImportItemView: the image through the view's Glide request,
 * and the selection overlay.
 */
public final class ImageItemViewAdapter implements ImageItemView {
    public final ImageImportItemView itemView;

    public ImageItemViewAdapter(ImageImportItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void showImage(String imagePath) {
        itemView.imageTarget = itemView.glideRequest.load(new File(imagePath)).into(itemView.imageView);
    }

    @Override
    public void onDetachView() {
        // The target is null until showImage has stored one, and then there is nothing to clear.
        if (itemView.imageTarget != null) {
            Glide.with(itemView).clear(itemView.imageTarget);
        }
    }

    /**
     * The overlay is shown only in selection (edit) mode.
     */
    @Override
    public void setOverlayVisible(boolean visible) {
        itemView.selectionOverlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOverlaySelected(boolean selected) {
        itemView.selectionOverlayView.setOverlaySelected(selected);
    }

    /**
     * A click on a selected-mode item toggles its check.
     */
    @Override
    public void toggleOverlaySelected() {
        itemView.selectionOverlayView.toggleChecked();
    }
}
