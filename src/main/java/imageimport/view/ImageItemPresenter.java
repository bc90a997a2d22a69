/*
 * Drives one item's ImageItemView from its image path, the shared SelectionLogic and a cached
 * selection mode. While the item is attached, selectionListener is registered with the logic, and
 * SelectionStateListener updates the cached mode and the overlay when the logic reports a change.
 * In selection mode a click toggles the overlay locally. Otherwise, clicks, long clicks and
 * overlay check changes go to the logic with this item's path.
 */
package imageimport.view;

public final class ImageItemPresenter implements ImageImportItemPresenterContract {
    public boolean selectionMode;
    public SelectionLogic selectionLogic;
    public String imagePath;
    public final ImageItemView view;
    public final SelectionStateListener selectionListener;

    /**
     * Register with whichever logic is set now. Then push the cached selection mode, so an
     * attached view always shows it.
     */
    public void onAttach() {
        SelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            // Registration uses the logic set at this moment; calling setSelectionLogic later does
            // not move the callback.
            selectionLogic.addSelectionCallback(this.selectionListener);
        }
        this.view.setOverlayVisible(this.selectionMode);
        if (!this.selectionMode) {
            this.view.setOverlaySelected(false);
        }
    }

    public void onDetach() {
        SelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            selectionLogic.removeSelectionCallback(this.selectionListener);
        }
        this.view.onDetachView();
    }

    public void onLongClick() {
        SelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            String str = this.imagePath;
            if (str != null) {
                selectionLogic.onImageLongClicked(str);
            } else {
                // With a logic set but no path yet, this throws instead of forwarding.
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public void onClick() {
        // While selecting, the logic is not told of the click; only the overlay's checked state
        // flips.
        if (this.selectionMode) {
            this.view.toggleOverlaySelected();
            return;
        }
        SelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            String str = this.imagePath;
            if (str != null) {
                selectionLogic.onImageClicked(str);
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public void setSelected(boolean selected) {
        // Without a logic, the change is dropped.
        SelectionLogic selectionLogic = this.selectionLogic;
        if (selectionLogic != null) {
            String str = this.imagePath;
            if (str != null) {
                selectionLogic.setImageSelected(selected, str);
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public void setSelectionLogic(SelectionLogic selectionLogic) {
        this.selectionLogic = selectionLogic;
    }

    public void setImagePath(String imagePath) {
        // The path is stored before the image is shown, so later clicks forward this same path.
        this.imagePath = imagePath;
        this.view.showImage(imagePath);
    }

    public ImageItemPresenter(ImageItemView imageItemView) {
        this.view = imageItemView;
        this.selectionListener = new SelectionStateListener(this);
    }
}
