package imageimport.view;

public final class SelectionStateListener implements SelectionLogic.SelectionCallback {
    public final ImageItemPresenter presenter;

    public SelectionStateListener(ImageItemPresenter imageItemPresenter) {
        this.presenter = imageItemPresenter;
    }

    /**
     * A missing selection logic counts as not selected. The view changes only when the value
     * changes, and the overlay is hidden when the item becomes unselected.
     */
    public void onSelectionChanged() {
        SelectionLogic selectionLogic = this.presenter.selectionLogic;
        boolean isSelected = selectionLogic != null ? selectionLogic.isSelected() : false;
        ImageItemPresenter imageItemPresenter = this.presenter;
        if (!(imageItemPresenter.selected == isSelected)) {
            imageItemPresenter.selected = isSelected;
            this.presenter.view.showSelected(isSelected);
            if (!this.presenter.selected) {
                this.presenter.view.showOverlay(false);
            }
        }
    }
}
