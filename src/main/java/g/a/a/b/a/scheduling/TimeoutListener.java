/*
 * Callback that runs once the scheduled wait ends, reached from Timer.Callback through
 * CallbackAdapter.
 */
package g.a.a.b.a.scheduling;

public interface TimeoutListener {

  void onTimeout();
}
