/*
 * Implements DelayedTask on a Timer: schedule wraps the listener in a CallbackAdapter and starts
 * the timer, and cancel stops it.
 */
package g.a.a.b.a.scheduling;

public final class DelayedTaskImpl implements DelayedTask {

  public final Timer timer;

  public DelayedTaskImpl(Timer timer) {
    this.timer = timer;
  }

  @Override
  public void cancel() {
    timer.stop();
  }

  @Override
  public void schedule(TimeoutListener timeoutListener) {
    timer.start(new CallbackAdapter(timeoutListener));
  }
}
