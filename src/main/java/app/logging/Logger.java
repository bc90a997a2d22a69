package app.logging;

/**
 * Used to report messages and errors.
 */
public interface Logger {
  /**
   * Log a basic message.
   */
  void log(String message);
  /**
   * Log an exception.
   */
  void logException(Exception exception);
  /**
   * Log a throwable.
   */
  void logThrowable(Throwable throwable);
}
