/*
 * Holds what a patch sync needs: its collaborators, the bundled fallback manifest, the listener
 * list and the sync state. markSynchronized and notifyListeners repost themselves onto the
 * mainHandler thread when called elsewhere. As a result, they write state and run listeners only
 * on that thread. SyncTask drives a sync and calls markSynchronized at its end. getStoredPatchId
 * reloads the stored patch and reports which A/B test id it was fetched for.
 */
package app.patch.sync;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import app.abtest.AbTestProvider;
import app.patch.manifest.PatchInfo;
import app.patch.manifest.PatchManifest;
import app.network.HttpSource;
import app.evbenia.EvbeNiaStore;
import app.evbenia.EvbeNiaStoreContract;
import app.ui.slot.Slot;
import app.state.StateHolder;
import sollevik.patch.PatchLoader;
import app.threading.ThreadGuard;
import app.ui.title.TitledItem;
import shared.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SyncManager implements SyncContract {
    @NonNull
    public final TitledItem remoteSource;
    @NonNull
    public final StateHolder localStore;
    @NonNull
    public final PatchManifest manifest;
    @NonNull
    public final ThreadGuard mainHandler;
    @NonNull
    public final HttpSource fileSystem;
    @NonNull
    public final AbTestProvider downloader;
    @NonNull
    public final EvbeNiaStoreContract stateStore;
    @NonNull
    public final PatchLoader patchStorage;
    @NonNull
    public final Slot timeSource;

    /**
     * Static and non-final, so a change applies to every SyncManager instance at once.
     */
    public static long syncInterval = SolleVik.ONE_DAY_IN_MILLIS;
    /**
     * notifyListeners iterates this list. A listener that adds or removes listeners inside
     * onStateChanged would make the for-each loop throw ConcurrentModificationException.
     */
    public final List<SyncContract.SyncListener> listeners = new ArrayList<>();
    /**
     * Starts as IDLE. Within these files only markSynchronized changes it.
     */
    public SyncContract.SyncState state = SyncContract.SyncState.IDLE;

    public SyncManager(final TitledItem remote,
                       final StateHolder local,
                       final PatchManifest manifest,
                       final ThreadGuard mainHandler,
                       final HttpSource fileSystem,
                       final AbTestProvider downloader,
                       final EvbeNiaStoreContract stateStore,
                       final PatchLoader patchStorage,
                       final Slot timeSource) {
        Preconditions.checkNotNull(remote);
        Preconditions.checkNotNull(local);
        Preconditions.checkNotNull(manifest);
        Preconditions.checkNotNull(mainHandler);
        Preconditions.checkNotNull(fileSystem);
        Preconditions.checkNotNull(downloader);
        Preconditions.checkNotNull(stateStore);
        Preconditions.checkNotNull(patchStorage);
        Preconditions.checkNotNull(timeSource);
        this.remoteSource = remote;
        this.localStore = local;
        this.manifest = manifest;
        this.mainHandler = mainHandler;
        this.fileSystem = fileSystem;
        this.downloader = downloader;
        this.stateStore = stateStore;
        this.patchStorage = patchStorage;
        this.timeSource = timeSource;
    }


    public final void notifyListeners() {
        // Off the main thread, this posts a Runnable that calls the method again. That second call
        // passes the check and runs the loop, so listeners are invoked later, not on the caller's
        // thread.
        if (!mainHandler.isCurrentThread()) {
            mainHandler.handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyListeners();
                }
            });
            return;
        }
        for (SyncListener listener : listeners) {
            listener.onStateChanged();
        }
    }

    public final void markSynchronized() {
        // Reposts like notifyListeners does, so the state write and the notification that follows
        // both happen on the mainHandler thread.
        if (!mainHandler.isCurrentThread()) {
            mainHandler.handler.post(new Runnable() {
                @Override
                public void run() {
                    markSynchronized();
                }
            });
            return;
        }

        // Set before notifying, so every listener already sees SYNCHRONIZED when it is called.
        state = SyncState.SYNCHRONIZED;
        notifyListeners();
    }

    /**
     * Calls loadPatch first, so the answer reflects what is on disk. It returns null when no patch
     * loads. Otherwise it returns the snapshot's sourcePatchId, which SyncTask compares with the
     * current A/B test id. The casts require stateStore to be an EvbeNiaStore whose snapshot is a
     * SimplePatchInfo.
     */
    public final String getStoredPatchId() {
        patchStorage.loadPatch();
        PatchManifest patch = patchStorage.patch;
        if (patch == null) {
            return null;
        }

        PatchInfo.SimplePatchInfo snapshot =
                (PatchInfo.SimplePatchInfo) ((EvbeNiaStore) stateStore).getSnapshot();
        return snapshot.sourcePatchId;

    }
}
