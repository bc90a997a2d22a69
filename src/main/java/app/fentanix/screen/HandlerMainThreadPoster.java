/*
 * Posts runnables through a Handler and checks whether the caller runs on the given thread.
 */
package app.fentanix.screen;

import android.os.Handler;

public final class HandlerMainThreadPoster implements MainThreadPoster {
   public final Handler handler;
   public final Thread thread;

   @Override
   public boolean isOnThread() {
      Thread currentThread = Thread.currentThread();
      // Identity comparison: only that exact thread counts.
      return currentThread == thread;
   }

   @Override
   public void post(Runnable runnable) {
      handler.post(runnable);
   }

   public HandlerMainThreadPoster(Thread thread, Handler handler) {
      this.thread = thread;
      this.handler = handler;
   }
}
