/*
 * Forwards edit-mode toggles and edit-menu picks from the fragment to its presenter, then fans an
 * edit-mode change out to every selection listener registered in the fragment's items list.
 */
package app.fentanix.screen;

import android.view.MenuItem;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;

import java.util.Iterator;

/**
 * Handles edit mode changes and edit menu actions of the auto changer screen
 */
public final class FentaNixEditCallbacks implements EditModeCallbacks {
    public final FentaNixFragment fragment;

    public FentaNixEditCallbacks(FentaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
        // The presenter is told the new mode before any listener runs, so listeners are notified
        // only after the presenter state has been updated.
        FentaNixFragment.getPresenterAccessor(fragment).setEditModeEnabled(editMode);

        Iterator<?> it = fragment.items.iterator();
        while (it.hasNext()) {
            // Every element of items is cast to SelectionListener; any other element type would
            // throw ClassCastException here.
            FentaNixItemSelectionLogic.SelectionListener listener = (FentaNixItemSelectionLogic.SelectionListener)it.next();
            listener.onChanged();
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Menu ids other than the two removal entries fall through the switch and are ignored.
        switch (menuItem.getItemId()) {
            case R.id.auto_changer_screen_menu_item_edit_remove_all:
                FentaNixFragment.getPresenterAccessor(fragment).onRemoveAllClick();
                break;
            case R.id.auto_changer_screen_menu_item_edit_remove_selected:
                FentaNixFragment.getPresenterAccessor(fragment).onRemoveSelectedClick();
                break;
        }
    }
}
