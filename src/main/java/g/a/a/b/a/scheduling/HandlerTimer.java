/*
 * Timer that checks synchronization on the application's main looper: start posts an
 * ExpiryRunnable after 1500 ms, which then keeps polling until the Synchronizer reports
 * SYNCHRONIZED and then calls the callback. For example, if sync completes at 1600 ms, the check
 * at 1500 fails, the re-check at 1700 succeeds and the callback runs then.
 */
package g.a.a.b.a.scheduling;

import android.app.Application;
import android.os.Handler;

import app.onboarding2.Synchronizer;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerTimer implements Timer {

  public Handler handler;
  public Runnable pendingTask;
  public final Synchronizer syncManager;

  public HandlerTimer(Application application, Synchronizer synchronizationManager) {
    if (synchronizationManager == null) {
      Intrinsics.checkNotNullParameter(null, "synchronizationManager");
      throw null;
    }
    this.syncManager = synchronizationManager;
    this.handler = new Handler(application.getMainLooper());
  }

  @Override
  public void start(Callback callback) {
    ExpiryRunnable runnable = new ExpiryRunnable(this, callback);
    this.pendingTask = runnable;
    this.handler.postDelayed(runnable, 1500L);
  }

  @Override
  public void stop() {
    Handler handler2 = this.handler;
    Runnable runnable = this.pendingTask;
    // stop needs a prior start; without a pendingTask it throws a NullPointerException instead of
    // doing nothing.
    if (runnable != null) {
      handler2.removeCallbacks(runnable);
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }
}
