/*
 * Pairs the main thread with a handler on its looper; dispatch compares the current thread with it
 * and posts work to the handler.
 */
package event.tracking;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public class MainThreadInfo {

  public final Thread thread;
  public final Handler handler;

  public MainThreadInfo(Thread thread, Handler handler) {
    Intrinsics.checkNotNull(thread);
    Intrinsics.checkNotNull(handler);
    this.thread = thread;
    this.handler = handler;
  }
}
