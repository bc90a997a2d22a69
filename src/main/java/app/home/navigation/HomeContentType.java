/*
 * Lists the home tabs, pairing each bottom-menu item id with the id that NavController navigates
 * to when that tab is chosen.
 */
package app.home.navigation;

import com.approver.wallpaper.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HomeContentType {
    
    DISCOVER(R.id.home_menu_discover, R.id.home_menu_discover),
    /**
     * AUTO_CHANGER is the only type that navigates to an id different from its menu item id.
     */
    AUTO_CHANGER(R.id.home_menu_auto_changer,
     R.id.nav_home_graph_fragment_auto_changer),
    FAVORITE(R.id.home_menu_favorite, R.id.home_menu_favorite),
    IMPORT(R.id.home_menu_import, R.id.home_menu_import);

    public static final Companion Companion = new Companion(null);

    public final int menuItemId;
    public final int navGraphId;

    HomeContentType(int menuItemId, int navGraphId) {
        this.menuItemId = menuItemId;
        this.navGraphId = navGraphId;
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
