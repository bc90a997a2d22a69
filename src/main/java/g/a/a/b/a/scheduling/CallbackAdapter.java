/*
 * Bridges a TimeoutListener into a Timer.Callback: when the timer calls cancel(), the listener's
 * onTimeout() runs.
 */
package g.a.a.b.a.scheduling;

public final class CallbackAdapter implements Timer.Callback {

  public final TimeoutListener listener;

  public CallbackAdapter(TimeoutListener timeoutListener) {
    listener = timeoutListener;
  }

  @Override
  public void cancel() {
    listener.onTimeout();
  }
}
