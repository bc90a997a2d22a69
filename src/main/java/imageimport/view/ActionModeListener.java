package imageimport.view;

import android.view.MenuItem;

/**
 * Receives callbacks from ImageImportActionModeCallback: action mode start and end, and menu item
 * clicks.
 */
public interface ActionModeListener {
    /**
     * Notify the state of the action mode
     *
     * @param active : true when activated,
     *               false when disabled.
     */
    public void onActionModeStateChanged(boolean active);

    /**
     * callback called when a item from the
     * view of the action mode is selected.
     *
     * @param item : the selected item.
     */
    public void onMenuItemSelected(MenuItem item);
}
