/*
 * Declares the sync states and the listener for state changes.
 */
package app.patch.sync;

public interface SyncContract {

  enum SyncState {
    IDLE, SYNCHRONIZING, SYNCHRONIZED
  }


  interface SyncListener {
    void onStateChanged();
  }
}
