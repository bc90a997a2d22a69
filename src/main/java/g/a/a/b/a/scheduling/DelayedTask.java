/*
 * Schedules a TimeoutListener to be called later, or cancels that scheduling.
 */
package g.a.a.b.a.scheduling;

public interface DelayedTask {

  void cancel();

  void schedule(TimeoutListener timeoutListener);
}
