/*
 * The selection logic calls this on each selection-mode change. It reads the logic's current mode,
 * and only when that differs from the presenter's cached flag does it update the flag, show or
 * hide the overlay and, on leaving selection mode, clear the check.
 */
package app.favorite;

public final class SelectionStateListener implements ItemSelectionLogic.SelectionChangeListener {
    public final ItemPresenterImpl presenter;

    public SelectionStateListener(ItemPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelectionChanged() {
        ItemSelectionLogic selectionLogic = presenter.selectionLogic;
        // A missing logic counts as not being in selection mode.
        boolean selectionMode = selectionLogic != null ? selectionLogic.isSelectionMode() : false;
        if (presenter.selectionMode != selectionMode) {
            presenter.selectionMode = selectionMode;
            presenter.view.setOverlayVisible(selectionMode);
            if (!presenter.selectionMode) {
                presenter.view.setOverlaySelected(false);
            }
        }
    }
}
