/*
 * Forwards SyncContract state changes to onboarding listeners. Each onStateChanged call notifies
 * every listener in the wrapped DefaultSynchronizer's list, in list order, without passing the new
 * state.
 */
package app.onboarding2;

import app.patch.sync.SyncContract;

public class SynchronizerListenerAdapter implements SyncContract.SyncListener {

    public SynchronizerListenerAdapter(DefaultSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void onStateChanged() {
        // Iterates the live ArrayList, so adding or removing a listener from inside a callback may
        // throw ConcurrentModificationException.
        for (Synchronizer.SynchronizationListener listener : synchronizer.listeners) {
            listener.onSynchronizationChanged();
        }
    }

    public final DefaultSynchronizer synchronizer;
}
