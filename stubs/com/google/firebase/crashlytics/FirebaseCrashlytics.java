package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which cannot start
 * here: it needs a google-services project config the tree does not hold. Only the members the app
 * calls (getInstance, log, recordException). It keeps what it is given in memory, in call order,
 * where a test or a debugger can read it; nothing is sent anywhere.
 */
public class FirebaseCrashlytics {

  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  /** The log lines given to {@link #log}. */
  public final List<String> logs = Collections.synchronizedList(new ArrayList<String>());

  /** The throwables given to {@link #recordException}. */
  public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

  /**
   * Needs no setup, unlike Firebase's getInstance, which throws IllegalStateException when no
   * default FirebaseApp is initialized.
   */
  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    logs.add(message);
  }

  public void recordException(Throwable throwable) {
    exceptions.add(throwable);
  }
}
