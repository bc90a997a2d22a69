package event.tracking;

import android.os.Handler;

import g.e.b.e.x.w;

/**
 * The main thread and its handler. They are used to detect the main thread and post work to it.
 */
public class MainThreadInfo {

  public final Thread thread;
  public final Handler handler;

  public MainThreadInfo(Thread thread, Handler handler) {
    w.q(thread);
    w.q(handler);
    this.thread = thread;
    this.handler = handler;
  }
}
