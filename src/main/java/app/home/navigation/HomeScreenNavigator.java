package app.home.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.approver.wallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvalor.android.apps.wallpaper.home.HomeActivity;

import j.s.n_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries out home tab changes for the presenter by driving the activity's NavController and
 * bottom bar.
 */
public final class HomeScreenNavigator implements HomeScreen {

    public final HomeActivity homeActivity;
    
    @Override
    public void navigateTo(HomeContentType fragmentType) {
        
        // navController is set up late; reading it before then throws instead of yielding null.
        NavController navController = homeActivity.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // The same id is first tried as an action of the current node and otherwise used as a
        // destination id.
        int actionId = fragmentType.navGraphId;
        j.s.i_2 currentDestination;
        if (navController.h.isEmpty()) {
            currentDestination = navController.d;
        } else {
            currentDestination = navController.h.getLast().e_3;
        }
        // Without a current node the id cannot be resolved, so navigation fails loudly.
        if (currentDestination == null) {
            throw new IllegalStateException("no current navigation node");
        }
        // The id may name an action of the current destination or a destination itself
        j.s.c action = currentDestination.d(actionId);
        int destId = actionId;
        Bundle args = null;
        n_2 navOptions = null;
        if (action != null) {
            navOptions = action.b;
            destId = action.a;
            Bundle actionArgs = action.c;
            if (actionArgs != null) {
                // args stays null when no action matched or the action carries no arguments.
                args = new Bundle();
                args.putAll(actionArgs);
            }
        }
        // As the message below says, a zero destination is allowed only with a pop target; the
        // method then pops and returns without pushing anything.
        if (destId == 0 && navOptions != null && navOptions.b != -1) {
            if (navController.e(navOptions.b, navOptions.c)) {
                navController.a();
            }
            return;
        }
        if (destId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used"
                    + " in conjunction with a valid navOptions.popUpTo");
        }
        j.s.i_2 node = navController.b(destId);
        if (node == null) {
            // The message names the destination and, when an action was matched, the action id it
            // came from.
            String dest = j.s.i_2.e(navController.a_5, destId);
            String id = "navigation destination " + dest
                            + (action != null ? " referenced from action "
                            + j.s.i_2.e(navController.a_5, actionId) : "")
                            + " is unknown to this NavController";
            throw new IllegalArgumentException(id);
        }
        navController.c(node, args, navOptions, null);
    }

    @Override
    public void hideImportItem() {
        BottomNavigationView bottomNavigationView = homeActivity.bottomNavigation;
        if (bottomNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigation");
            throw null;
        }
        bottomNavigationView.getMenu().removeItem(R.id.home_menu_import);
    }

    public HomeScreenNavigator(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
