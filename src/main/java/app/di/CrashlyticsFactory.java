/*
 * Wraps the FirebaseCrashlytics singleton in a CrashlyticsLogger and returns it as the app's
 * Logger.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.logging.Logger;
import app.logging.crashlytics.CrashlyticsLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsFactory extends Lambda<Logger> implements Function0<Logger> {

  public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();

  public CrashlyticsFactory() {
    super(0);
  }

  @Override
  public Logger invoke() {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    // A null instance ends here with a NullPointerException that names the missing component, so
    // no logger is ever built around null.
    if (crashlytics == null) {
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
    Intrinsics.checkNotNullExpressionValue(crashlytics, "FirebaseCrashlytics.getInstance()");
    return new CrashlyticsLogger(crashlytics);
  }
}
