/*
 * Screen actions the home presenter drives: tab navigation and hiding the import item.
 */
package app.home.navigation;

public interface HomeScreen {
    void navigateTo(HomeContentType navDest);
    void hideImportItem();
}
