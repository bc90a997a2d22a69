/*
 * Runs on the HandlerTimer's handler and checks the timer's synchronizer each time it fires.
 */
package g.a.a.b.a.scheduling;

import android.os.Handler;

import app.onboarding2.DefaultSynchronizer;
import app.onboarding2.Synchronizer;

import kotlin.jvm.internal.Intrinsics;

// Re-posts itself every 200 ms until synchronization is done, then notifies the callback.
public final class ExpiryRunnable implements Runnable {

  public final HandlerTimer timer;
  public final Timer.Callback callback;

  public ExpiryRunnable(HandlerTimer timer, Timer.Callback callback) {
    this.timer = timer;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Because of the cast, the timer's syncManager must be a DefaultSynchronizer, or run throws a
    // ClassCastException.
    boolean isSynchronized = ((DefaultSynchronizer) timer.syncManager).getState()
        == Synchronizer.SynchronizationState.SYNCHRONIZED;
    if (isSynchronized) {
      callback.cancel();
    } else {
      Handler handler = timer.handler;
      // It re-posts the timer's pendingTask, which HandlerTimer.start sets to this runnable, so
      // stop can still remove the latest post.
      Runnable pendingTask = timer.pendingTask;
      if (pendingTask == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      handler.postDelayed(pendingTask, 200L);
    }
  }
}
