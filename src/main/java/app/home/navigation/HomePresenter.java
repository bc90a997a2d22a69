/*
 * Contract for the home screen logic: attach and detach a screen, switch tabs, and handle back
 * presses and local-push state.
 */
package app.home.navigation;

public interface HomePresenter {
    void attach(HomeScreen screen, HomeContentType currentContentType);
    boolean switchContentType(HomeContentType homeFragmentType);
    void detach();
    void handleLocalPushState(boolean result);
    boolean handleBackPressed();
}
