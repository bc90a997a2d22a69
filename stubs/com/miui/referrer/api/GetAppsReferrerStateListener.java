package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi's GetApps install-referrer library
 * (com.miui.referrer:homereferrer), which Maven Central does not serve. AppsFlyer 6.12 implements
 * it in a class that the JVM's verifier loads when AppsFlyer starts (ART does not), so the
 * attribution SDK cannot start under Robolectric without the type. Only the type: AppsFlyer checks
 * for GetAppsReferrerClient before it uses the library, finds none, and skips that referrer.
 */
public interface GetAppsReferrerStateListener {

  void onGetAppsReferrerSetupFinished(int responseCode);

  void onGetAppsServiceDisconnected();
}
