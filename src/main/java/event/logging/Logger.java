/*
 * Logging contract for the tracking code: a tag and a message per call, plus a throwable for
 * errors.
 */
package event.logging;

public interface Logger {

  void info(String tag, String msg);

  void error(String tag, String msg, Throwable throwable);

  void warning(String tag, String msg);
}
