/*
 * Drives the contextual action bar for edit mode. On creation it inflates the edit-mode menu, sets
 * a title from the context, keeps the mode and tells the listener that edit mode is on; menu
 * clicks go to the listener. On destruction it tells the listener that edit mode is off and clears
 * all three fields. The caller must set context and listener before the mode starts, and set them
 * again for each new mode, because they are cleared when a mode ends.
 */
package app.fentanix.screen;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.approver.wallpaper.R;

public final class EditModeCallback implements ActionMode.Callback {
    public ActionMode actionMode;
    public Context context;
    public EditModeCallbacks listener;

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        EditModeCallbacks currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onMenuItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.auto_changer_screen_menu_edit_mode, menu);
        String title;
        Context currentContext = this.context;
        if (currentContext != null) {
            title = currentContext.getString(R.string.auto_changer_screen_menu_title_default);
        } else {
            title = null;
        }

        // With no context the title is set to null.
        mode.setTitle(title);
        this.actionMode = mode;
        EditModeCallbacks currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onEditModeChanged(true);
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        EditModeCallbacks currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onEditModeChanged(false);
        }

        this.context = null;
        this.actionMode = null;
        this.listener = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    /**
     * Ends the active mode, which makes the framework call onDestroyActionMode; does nothing
     * before creation or after destruction.
     */
    public final void finishActionMode() {
        ActionMode currentActionMode = this.actionMode;
        if (currentActionMode != null) {
            currentActionMode.finish();
        }
    }
}
