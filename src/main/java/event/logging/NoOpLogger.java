/*
 * Logger with three empty methods, used as the LoggerHolder default so log calls made before
 * another logger is set are dropped.
 */
package event.logging;

public class NoOpLogger implements Logger {

  @Override
  public void info(String tag, String msg) {
    // empty
  }

  @Override
  public void error(String tag, String msg, Throwable throwable) {
    // empty
  }

  @Override
  public void warning(String tag, String msg) {
    // empty
  }
}
