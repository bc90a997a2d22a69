/*
 * Contract for registering back-press listeners and offering each back press to them.
 */
package app.home.navigation;

public interface BackPressedManager {
    interface BackPressedListener {
        boolean onBackPressed();
    }

    void addListener(BackPressedListener listener);

    void removeListener(BackPressedListener listener);

    boolean dispatchBackPressed();
}
