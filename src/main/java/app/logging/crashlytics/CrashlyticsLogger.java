package app.logging.crashlytics;

import g.e.d.h.d;
import g.e.d.h.e.k.g0;
import g.e.d.h.e.k.m_2;
import g.e.d.h.e.k.u;

import app.logging.Logger;

/**
 * Logger backed by the Crashlytics instance passed in.
 */
public final class CrashlyticsLogger implements Logger {
  public final d crashlytics;

  @Override
  public void log(String message) {
    g0 core = crashlytics.a;
    // Elapsed milliseconds since core.d are sent along with the message.
    long elapsed = System.currentTimeMillis() - core.d;
    u controller = core.g_3;
    controller.f.b(new m_2(controller, elapsed, message));
  }

  public CrashlyticsLogger(d crashlytics) {
    this.crashlytics = crashlytics;
  }

  @Override
  public void logException(Exception exception) {
    crashlytics.a(exception);
  }

  @Override
  public void logThrowable(Throwable throwable) {
    crashlytics.a(throwable);
  }
}
