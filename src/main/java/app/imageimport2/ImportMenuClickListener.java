/*
 * Handles toolbar menu clicks: only the edit item reaches the presenter's onEditClicked.
 */
package app.imageimport2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.import_.ImportFragment;

public final class ImportMenuClickListener implements Toolbar.OnMenuItemClickListener {
  public final ImportFragment fragment;

  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    if (it.getItemId() == R.id.import_screen_menu_item_edit) {
      ImportFragment.getPresenterOf(fragment).onEditClicked();
    }
    // True is returned for every item, including unmatched ones, so every click counts as handled.
    return true;
  }

  public ImportMenuClickListener(ImportFragment fragment) {
    this.fragment = fragment;
  }
}
