/*
 * Callbacks for entering or leaving edit mode and for picking an entry from the edit menu.
 */
package app.fentanix.screen;

import android.view.MenuItem;

public interface EditModeCallbacks {
    public void onEditModeChanged(boolean editMode);
    public void onMenuItemSelected(MenuItem menuItem);
}
