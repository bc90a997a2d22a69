/*
 * Routes toolbar menu clicks on the auto-changer fragment to its presenter: only the edit item
 * reaches it, through onEditClick, and any other item is ignored.
 */
package app.fentanix.screen;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FentaNixMenuClickListener implements Toolbar.OnMenuItemClickListener {

    public final FentaNixFragment fragment;

    public FentaNixMenuClickListener(FentaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullExpressionValue(it, "item");
        if (it.getItemId() == R.id.auto_changer_screen_menu_item_edit) {
            FentaNixFragment.getPresenterAccessor(this.fragment).onEditClick();
        }
        // Returning true for every item, matched or not, marks each click this listener receives
        // as handled.
        return true;
    }
}
