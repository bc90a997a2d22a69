/*
 * Reads and writes SyncManager's fields directly: the state change and listener call stay on the
 * caller's thread, while the store load, the age check and either a SyncTask or the patch load run
 * on a new named thread started by each call.
 */
package app.patch.sync;

import app.evbenia.EvbeNiaStore;

/**
 * Starts the synchronization of the screen patch: the state becomes SYNCHRONIZING (listeners are
 * told), then, on a background thread, a SyncTask runs when forced or when the last triggered pass
 * is SyncManager.syncInterval old or more; otherwise the stored patch is loaded and the manager is
 * marked synchronized. Call it on the main thread.
 */
public final class SyncStarter {

  private SyncStarter() {
  }

  public static void start(final SyncManager manager, final boolean force) {
    manager.state = SyncContract.SyncState.SYNCHRONIZING;
    manager.notifyListeners();
    // Each call starts its own thread; calls made while a pass is running are not merged.
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The cast requires stateStore to be an EvbeNiaStore; any other type throws on the
        // background thread.
        EvbeNiaStore store = (EvbeNiaStore) manager.stateStore;
        store.load();
        long last = store.lastTriggeredTimestamp;
        // A negative timestamp counts as never triggered and always runs the task, and force skips
        // the age check.
        if (force || last < 0 || System.currentTimeMillis() - last >= SyncManager.syncInterval) {
          new SyncTask(manager, force).run();
        } else {
          manager.patchStorage.loadPatch();
          manager.markSynchronized();
        }
      }
    }, "dynamic-screen-sync").start();
  }
}
