/*
 * Handles toolbar menu clicks on the favorites screen. The edit item asks the fragment's presenter
 * to enter edit mode, and every item, handled or not, is reported as consumed.
 */
package app.favorite;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final FavoriteFragment fragment;
    public FavoriteMenuItemClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        if (item.getItemId() == R.id.favorite_screen_menu_item_edit) {
            FavoriteFragment.presenterOf(fragment).enterEditMode();
        }
        // Returning true for every id means no other handler sees these clicks.
        return true;
    }

}
