/*
 * Names the three synchronization states and a change callback; DefaultSynchronizer supplies
 * getState and the listener list.
 */
package app.onboarding2;

public interface Synchronizer {

    enum SynchronizationState {
        IDLE,
        SYNCHRONIZING,
        SYNCHRONIZED
    }

    interface SynchronizationListener {
        void onSynchronizationChanged();
    }
}
