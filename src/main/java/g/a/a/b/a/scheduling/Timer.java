/*
 * Starts and stops a wait that reports to a Callback; HandlerTimer calls cancel() on that callback
 * once synchronization completes.
 */
package g.a.a.b.a.scheduling;

public interface Timer {

  void start(Callback callback);

  void stop();

  interface Callback {

    void cancel();
  }
}
