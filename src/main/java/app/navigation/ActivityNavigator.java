/*
 * Holds the exit action choices and a completion callback type; it declares no navigation methods
 * itself.
 */
package app.navigation;

public interface ActivityNavigator {

    enum ExitAction {
        NOTHING,
        FINISH,
        FINISH_WITH_AFFINITY
    }

    interface ActivityExitListener {
        void onActionComplete();
    }
}
