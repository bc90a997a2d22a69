/*
 * Turns two analytics events for one named screen into session start and end callbacks. Each
 * callback receives the tracker's current screen, which is then cleared.
 */
package app.account.noop;

import kotlin.jvm.internal.Intrinsics;

public final class SingleScreenListener extends EmptyScreenListener {

  public final ScreenEventTracker.ScreenSessionListener callback;
  public final ScreenEventTracker router;
  public final String screenName;

  public SingleScreenListener(ScreenEventTracker router, String screenName,
      ScreenEventTracker.ScreenSessionListener callback) {
    super();
    this.router = router;
    this.screenName = screenName;
    this.callback = callback;
  }

  @Override
  public void trackScreenOpened(String screenName, String sourceScreenName) {
    // Equality is null-safe: events for other screens return here, and two null names count as a
    // match.
    if (!Intrinsics.areEqual(this.screenName, screenName)) {
      return;
    }

    callback.onSessionStart(router.currentScreen);
    // The value is cleared after the callback, so a second matching event that arrives before
    // reassignment passes null.
    router.currentScreen = null;
  }

  @Override
  public void trackPurchaseFailed(String screenName, String sourceScreenName, String url) {
    if (!Intrinsics.areEqual(this.screenName, screenName)) {
      return;
    }

    callback.onSessionEnd(router.currentScreen);
    router.currentScreen = null;
  }

}
