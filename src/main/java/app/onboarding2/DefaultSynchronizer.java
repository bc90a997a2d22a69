/*
 * Adapts the sync layer's state to onboarding's Synchronizer. The constructor registers an adapter
 * with the SyncManager, so every sync state change reaches this object's listener list. getState
 * maps the manager's current state to the matching SynchronizationState. The provider must
 * actually be a SyncManager, because both the constructor and getState cast to it.
 */
package app.onboarding2;

import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class DefaultSynchronizer implements Synchronizer {

    public DefaultSynchronizer(SyncContract statusProvider) {
        Intrinsics.checkNotNull(statusProvider);
        this.statusProvider = statusProvider;

        // The adapter gets this object before construction ends. listeners is already non-null
        // here, because field initializers run before the constructor body.
        final SynchronizerListenerAdapter adapter = new SynchronizerListenerAdapter(this);

        final SyncManager manager = (SyncManager) statusProvider;
        if (!manager.listeners.contains(adapter)) {
            manager.listeners.add(adapter);
        }

    }

    public SynchronizationState getState() {
        final SyncContract.SyncState state = ((SyncManager) statusProvider).state;
        switch (state) {
            case IDLE:
                return SynchronizationState.IDLE;
            case SYNCHRONIZING:
                return SynchronizationState.SYNCHRONIZING;
            case SYNCHRONIZED:
                return SynchronizationState.SYNCHRONIZED;
        }
        // Reached for any state without a case above. A null state throws NullPointerException at
        // the switch instead.
        throw new IllegalStateException("Status not supported: " + state);
    }

    public final SyncContract statusProvider;
    /**
     * The adapter walks this list on every state change.
     */
    public final List<SynchronizationListener> listeners = new ArrayList<>();
}
