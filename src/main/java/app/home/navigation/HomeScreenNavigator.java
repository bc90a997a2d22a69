/*
 * Carries out the home screen actions on the activity. Navigation goes through the activity's
 * NavController, and hiding the import tab edits its bottom navigation menu. Both actions read
 * activity fields that must already be set.
 */
package app.home.navigation;

import androidx.navigation.NavController;

import com.approver.wallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenNavigator implements HomeScreen {

    public final HomeActivity homeActivity;
    
    @Override
    public void navigateTo(HomeContentType fragmentType) {
        
        NavController navController = homeActivity.navController;
        // If this runs before the activity sets navController, it throws
        // UninitializedPropertyAccessException.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // Navigates by navGraphId, not menuItemId; the two differ for AUTO_CHANGER.
        navController.navigate(fragmentType.navGraphId);
    }

    @Override
    public void hideImportItem() {
        BottomNavigationView bottomNavigationView = homeActivity.bottomNavigation;
        if (bottomNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigation");
            throw null;
        }
        // Removes the item from the live menu, so the tab disappears for this activity instance.
        bottomNavigationView.getMenu().removeItem(R.id.home_menu_import);
    }

    public HomeScreenNavigator(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
