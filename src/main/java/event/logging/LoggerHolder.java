/*
 * Global logger slot that callers can replace; it starts with a logger that discards everything.
 */
package event.logging;

public final class LoggerHolder {

  public static Logger instance = new NoOpLogger();
}
