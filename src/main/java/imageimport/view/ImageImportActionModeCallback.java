/*
 * Runs a contextual action mode: on creation it inflates the edit-mode menu, sets the default
 * title, keeps the mode, and tells the listener it became active. Menu clicks and the end of the
 * mode are also passed to the listener. Context and listener are read when the mode is created, so
 * they need to be assigned before it starts; a null context leaves the title empty. On destruction
 * all three fields are cleared, so they must be set again for the next mode.
 */
package imageimport.view;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.imageimport.view.ImageImportMenuResources;
import app.imageimport.view.StringResources;

public final class ImageImportActionModeCallback implements ActionMode.Callback {
    public Context context;
    public ActionMode actionMode;
    public ActionModeListener listener;

    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (listener != null) {
            listener.onMenuItemSelected(item);
        }
        return true;
    }

    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(ImageImportMenuResources.image_import_view_menu_edit_mode, menu);
        mode.setTitle(context != null ? context.getString(StringResources.image_import_view_menu_title_default) : null);
        actionMode = mode;
        if (listener != null) {
            listener.onActionModeStateChanged(true);
        }
        return true;
    }

    @Override public void onDestroyActionMode(ActionMode mode) {
        if (listener != null) {
            listener.onActionModeStateChanged(false);
        }
        context = null;
        actionMode = null;
        listener = null;
    }

    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework this method did not change the menu.
        return false;
    }

    public final void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }
}
