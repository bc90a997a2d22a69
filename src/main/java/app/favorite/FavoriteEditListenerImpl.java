/*
 * Forwards edit-mode events from a FavoriteFragment to that fragment's presenter, which it reaches
 * through FavoriteFragment.presenterOf. A mode change is first stored on the presenter and then
 * announced to every selection listener in the fragment's wallpaperItems list. The two remove menu
 * items open the matching confirmation instead of removing anything right away.
 */
package app.favorite;

import android.view.MenuItem;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.favorite.FavoriteFragment;

import java.util.Iterator;

public final class FavoriteEditListenerImpl implements FavoriteEditListener {
   public final FavoriteFragment fragment;

   public FavoriteEditListenerImpl(FavoriteFragment fragment) {
      super();
      this.fragment = fragment;
   }

   public void onEditModeChanged(boolean editable) {
      // The presenter's flag is updated before the listeners run, so a listener that queries
      // isSelectionMode sees the new value.
      FavoriteFragment.presenterOf(this.fragment).setEditMode(editable);
      Iterator<ItemSelectionLogic.SelectionChangeListener> iterator = this.fragment.wallpaperItems.iterator();

      while(iterator.hasNext()) {
         iterator.next().onSelectionChanged();
      }

   }

   public void onMenuItemSelected(MenuItem menuItem) {
      switch (menuItem.getItemId()) {
         // The remove-all item calls confirmRemoveAll and remove-selected calls
         // confirmRemoveSelected; other item ids are ignored.
         case R.id.favorite_screen_menu_item_edit_remove_all:
            FavoriteFragment.presenterOf(this.fragment).confirmRemoveAll();
            return;
         case R.id.favorite_screen_menu_item_edit_remove_selected:
            FavoriteFragment.presenterOf(this.fragment).confirmRemoveSelected();
            return;
         default:
      }
   }
}
