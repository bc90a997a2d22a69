/*
 * Adapts the screen tracker's two session callbacks to a two-answer listener, forwarding the
 * screen name as the reason.
 */
package app.account.noop;

/**
 * Receives the user's answer on a rating screen. As a session listener of the screen tracker, a
 * closed session ("no thanks") is the negative answer and an ended one (rate) the positive one.
 */
public interface ScreenSessionListener extends ScreenEventTracker.ScreenSessionListener {

  /**
   * When called through the session defaults below, the reason received is the screen name of that
   * session.
   */
  void onNegative(String reason);

  void onPositive(String reason);

  @Override
  default void onSessionStart(String screenName) {
    onNegative(screenName);
  }

  @Override
  default void onSessionEnd(String screenName) {
    onPositive(screenName);
  }
}
