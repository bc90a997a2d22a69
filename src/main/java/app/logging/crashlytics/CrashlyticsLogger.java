/*
 * Sends log messages and recorded errors to the given FirebaseCrashlytics instance; exceptions and
 * other throwables both go through recordException, so they are reported the same way.
 */
package app.logging.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.logging.Logger;

public final class CrashlyticsLogger implements Logger {
  public final FirebaseCrashlytics crashlytics;

  @Override
  public void log(String message) {
    crashlytics.log(message);
  }

  public CrashlyticsLogger(FirebaseCrashlytics crashlytics) {
    this.crashlytics = crashlytics;
  }

  @Override
  public void logException(Exception exception) {
    crashlytics.recordException(exception);
  }

  @Override
  public void logThrowable(Throwable throwable) {
    crashlytics.recordException(throwable);
  }
}
