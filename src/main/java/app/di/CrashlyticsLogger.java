/*
 * Sends LogWriter errors and warnings to the Logger held by ServiceLocator.locator, prefixing each
 * message with its tag. Errors pass their Throwable along, and warnings are wrapped in an
 * IllegalStateException so they are reported as exceptions too.
 */
package app.di;

import app.logging.Logger;

import event.logging.LogWriter;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogger implements LogWriter {

  @Override
  public void error(String tag, String message, Throwable error) {
    // The arguments are checked in order, so a null tag, message or error throws before anything
    // is logged.
    if (tag == null) {
      Intrinsics.checkNotNullParameter(null, "tag");
      throw null;
    }
    if (message == null) {
      Intrinsics.checkNotNullParameter(null, "message");
      throw null;
    }
    if (error == null) {
      Intrinsics.checkNotNullParameter(null, "error");
      throw null;
    }
    // The Logger is looked up on every call, so the locator must already be set. For example,
    // error("Net", "timeout", e) logs "Net: timeout" and then e.
    Logger logger = ServiceLocator.locator.getLogger();
    logger.log(tag + ": " + message);
    logger.logThrowable(error);
  }

  @Override
  public void info(String tag, String message) {
  }

  @Override
  public void warning(String tag, String value) {
    if (tag == null) {
      Intrinsics.checkNotNullParameter(null, "tag");
      throw null;
    }
    if (value == null) {
      Intrinsics.checkNotNullParameter(null, "message");
      throw null;
    }
    Logger logger = ServiceLocator.locator.getLogger();
    logger.log(tag + ": " + value);
    // The warning text becomes the message of a new IllegalStateException, so it goes through
    // logException as well as log.
    logger.logException(new IllegalStateException(value));
  }
}
