package imageimport.view;

public final class SelectionStateListener implements SelectionLogic.SelectionCallback {
    public final ImageItemPresenter presenter;

    public SelectionStateListener(ImageItemPresenter imageItemPresenter) {
        this.presenter = imageItemPresenter;
    }

    /**
     * A missing selection logic counts as selection mode off. The view changes only when the
     * mode changes, and the overlay is hidden and unchecked when selection mode ends.
     */
    public void onSelectionChanged() {
        SelectionLogic selectionLogic = this.presenter.selectionLogic;
        boolean selectionMode = selectionLogic != null ? selectionLogic.isSelectionMode() : false;
        ImageItemPresenter imageItemPresenter = this.presenter;
        if (!(imageItemPresenter.selectionMode == selectionMode)) {
            imageItemPresenter.selectionMode = selectionMode;
            this.presenter.view.setOverlayVisible(selectionMode);
            if (!this.presenter.selectionMode) {
                this.presenter.view.setOverlaySelected(false);
            }
        }
    }
}
