/*
 * Callbacks from the favorites edit mode: turning it on or off, and taps on its menu items.
 */
package app.favorite;

import android.view.MenuItem;

public interface FavoriteEditListener {
   void onEditModeChanged(boolean editable);

   void onMenuItemSelected(MenuItem menuItem);
}
