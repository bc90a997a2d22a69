/*
 * Drives the contextual action bar used to edit favorites. onCreateActionMode inflates the edit
 * menu, sets the default title, keeps the mode and tells the listener that edit mode began. Item
 * clicks go to the listener, and onDestroyActionMode reports the end and clears every field.
 * Because destruction nulls the context and the listener, the caller has to set both again before
 * each startActionMode.
 */
package app.favorite;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.approver.wallpaper.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callback for the action mode in the Favorite screen.
 */
public final class EditModeCallback implements ActionMode.Callback {
    @Nullable public ActionMode actionMode;
    @Nullable public FavoriteEditListener listener;
    @Nullable public Context context;

    /**
     * Ends the current mode if there is one, and does nothing when none is active. Finishing leads
     * to onDestroyActionMode, which resets the fields.
     */
    public final void finishActionMode() {
        ActionMode mode = actionMode;
        if (mode != null) {
            mode.finish();
        }
    }

    @Override
    public final boolean onActionItemClicked(@NotNull ActionMode mode, @NotNull MenuItem item) {
        FavoriteEditListener listensner = this.listener;
        if (listensner != null) {
            listensner.onMenuItemSelected(item);
        }
        return true;
    }

    @Override
    public final boolean onCreateActionMode(@NotNull ActionMode mode, @NotNull Menu menu) {
        mode.getMenuInflater().inflate(R.menu.favorite_screen_menu_edit_mode, menu);
        mode.setTitle(context != null ? context.getString(R.string.favorite_screen_menu_title_default) : null);
        // The mode is kept so that finishActionMode and outside title or menu updates can reach
        // the live mode until it is destroyed.
        actionMode = mode;
        FavoriteEditListener listener = this.listener;
        if (listener != null) {
            listener.onEditModeChanged(true);
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(@NotNull ActionMode mode) {
        FavoriteEditListener listener = this.listener;
        if (listener != null) {
            listener.onEditModeChanged(false);
        }
        context = null;
        actionMode = null;
        this.listener = null;
    }

    @Override
    public final boolean onPrepareActionMode(@NotNull ActionMode mode, @NotNull Menu menu) {
        // Returning false tells the framework that the menu was not changed, so nothing is
        // refreshed here.
        return false;
    }
}
