/*
 * Lets code check whether it runs on a chosen thread and queue work there.
 */
package app.fentanix.screen;

public interface MainThreadPoster {
   boolean isOnThread();

   void post(Runnable runnable);
}
