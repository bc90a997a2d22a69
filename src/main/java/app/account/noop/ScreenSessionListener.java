package app.account.noop;

/**
 * Receives the user's answer on a rating screen.
 */
public interface ScreenSessionListener {

  void onNegative(String reason);

  void onPositive(String reason);
}
