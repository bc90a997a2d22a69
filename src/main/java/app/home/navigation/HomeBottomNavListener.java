/*
 * Turns a bottom-navigation tap into a HomeContentType by matching the item id against each type's
 * menuItemId, then asks the activity's presenter to switch to that type. The boolean returned is
 * the presenter's, and BottomNavigationView shows the tapped item as selected only when it is
 * true, so a refused switch leaves the tapped item unselected.
 */
package app.home.navigation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBottomNavListener implements
 BottomNavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity homeActivity;

    @Override 
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item != null) {
            final int menuId = item.getItemId();
            HomeContentType contentType;
            if (menuId == HomeContentType.DISCOVER.menuItemId) {
                contentType = HomeContentType.DISCOVER;
            } else if (menuId == HomeContentType.AUTO_CHANGER.menuItemId) {
                contentType = HomeContentType.AUTO_CHANGER;
            } else if (menuId == HomeContentType.FAVORITE.menuItemId) {
                contentType = HomeContentType.FAVORITE;
            } else if (menuId == HomeContentType.IMPORT.menuItemId) {
                contentType = HomeContentType.IMPORT;
            } else {
                // Any id outside the four types' menuItemIds throws IllegalStateException, with
                // the id in the message.
                throw new IllegalStateException(
                        "Cannot be the HomeContentType with the itemId in entry : '"
                                + menuId + '\'');
            }
            return HomeActivity.presenterOf(
                    this.homeActivity).switchContentType(contentType);
        }
        // This is reached only for a null item, and the check throws NullPointerException.
        Intrinsics.checkNotNullParameter(item, "menuItem");
        throw null;
    }
    
    public HomeBottomNavListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
