/*
 * Fans out each onboarding analytics call to the listeners held in a ScreenEventTracker's list.
 * The tracker builds one of these over itself as its dispatcher, so a caller reports an event once
 * and every registered listener gets the same arguments unchanged, in the order the listeners were
 * added. The list is read again on every call, so listeners added later receive later events. An
 * empty list makes each call return with no effect.
 */
package app.account.noop;

import android.app.Activity;

import app.onboarding2.InAppProduct;
import app.onboarding2.LoginProvider;
import app.onboarding2.OnboardingAnalytics;

import java.util.Iterator;

// Forwards every event to all listeners registered on the tracker.
public final class BroadcastingListener implements OnboardingAnalytics {

  /**
   * Source of the listener list. This reference never changes, but the list it points to grows as
   * ScreenEventTracker.addListener runs.
   */
  public final ScreenEventTracker router;

  /**
   * ScreenEventTracker's constructor calls this with itself as argument before it assigns its own
   * listener list, so this constructor must not read router.listeners. Only the event methods read
   * it, after construction has finished.
   */
  public BroadcastingListener(ScreenEventTracker router) {
    this.router = router;
  }

  /**
   * SingleScreenListener treats this event as a session start when the screen name matches its
   * own. Adding the tracker's own dispatcher to the list would make every call here re-enter
   * itself without end.
   */
  @Override
  public void trackScreenOpened(String screenName, String sourceScreenName) {
    // The iterator walks the tracker's ArrayList directly. A listener that registers another
    // listener during this loop makes the next step throw ConcurrentModificationException, so
    // listeners must be added outside a dispatch.
    Iterator iterator = router.listeners.iterator();

    // An exception from one listener leaves this loop. Listeners after it in the list miss the
    // event, and the caller sees the exception.
    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackScreenOpened(screenName, sourceScreenName);
    }
  }

  /**
   * SingleScreenListener treats this event as the end of its screen's session.
   */
  @Override
  public void trackPurchaseFailed(String screenName, String sourceScreenName, String url) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackPurchaseFailed(screenName, sourceScreenName,
          url);
    }
  }

  @Override
  public void trackSkipped(String screenName, String sourceScreenName, String destinationScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackSkipped(screenName, sourceScreenName,
          destinationScreenName);
    }
  }

  /**
   * All six arguments pass through untouched. The proportion and skip reason are neither checked
   * nor adjusted here.
   */
  @Override
  public void trackOnBoardingCompleted(String screenName, String sourceScreenName,
      int onBoardingProportion, boolean problemsEncountered, OnBoardingEvent onBoardingSkipReason,
      String time) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackOnBoardingCompleted(screenName, sourceScreenName,
          onBoardingProportion, problemsEncountered, onBoardingSkipReason,
          time);
    }
  }

  /**
   * The Activity is handed to each listener as received and is not kept after the loop ends.
   */
  @Override
  public void trackBuyStarted(String screenName, String sourceScreenName, Activity activity,
      InAppProduct inAppProduct) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackBuyStarted(screenName, sourceScreenName,
          activity, inAppProduct);
    }
  }

  @Override
  public void trackLoginCompleted(String screenName, String sourceScreenName,
      LoginProvider loginProvider) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackLoginCompleted(screenName, sourceScreenName,
          loginProvider);
    }
  }

  @Override
  public void trackScreenDisplayed(String screenName, String sourceScreenName, int variationId,
      boolean abTest) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackScreenDisplayed(screenName, sourceScreenName,
          variationId, abTest);
    }
  }

  @Override
  public void trackOfferShown(String screenName, String sourceScreenName,
      String destinationScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackOfferShown(screenName, sourceScreenName,
          destinationScreenName);
    }
  }

  /**
   * Screen names are forwarded as given, including null, and each listener decides how to treat
   * them.
   */
  @Override
  public void trackRegisterFailed(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackRegisterFailed(screenName, sourceScreenName);
    }
  }

  @Override
  public void trackLoginFailed(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackLoginFailed(screenName, sourceScreenName);
    }
  }

  @Override
  public void trackOfferOpened(String screenName, String sourceScreenName, Activity activity) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackOfferOpened(screenName, sourceScreenName,
          activity);
    }
  }

  @Override
  public void trackRegistrationStarted(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackRegistrationStarted(screenName,
          sourceScreenName);
    }
  }

  @Override
  public void trackSkipPressed(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackSkipPressed(screenName, sourceScreenName);
    }
  }

  @Override
  public void trackProviderSelected(String screenName, String sourceScreenName,
      LoginProvider loginProvider) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackProviderSelected(screenName, sourceScreenName,
          loginProvider);
    }
  }

  /**
   * timeToDownload and wifi are forwarded as received, with no unit conversion in between.
   */
  @Override
  public void trackPatchSynced(String screenName, String sourceScreenName, int timeToDownload,
      boolean wifi) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackPatchSynced(screenName, sourceScreenName,
          timeToDownload, wifi);
    }
  }

  @Override
  public void trackError(String screenName, String sourceScreenName, String url) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackError(screenName, sourceScreenName, url);
    }
  }

  @Override
  public void trackReturnToApp(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackReturnToApp(screenName, sourceScreenName);
    }
  }

  @Override
  public void trackClose(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackClose(screenName, sourceScreenName);
    }
  }

  @Override
  public void trackScreenClosed(String screenName, String sourceScreenName) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackScreenClosed(screenName, sourceScreenName);
    }
  }

  /**
   * closeReason is a ScreenEvent, while trackOnBoardingCompleted carries an OnBoardingEvent. Each
   * goes out with the type the interface declares.
   */
  @Override
  public void trackOnBoardingAction(String screenName, String sourceScreenName,
      ScreenEvent closeReason, String time) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackOnBoardingAction(screenName, sourceScreenName,
          closeReason, time);
    }
  }

  @Override
  public void trackLoginStarted(String screenName, String sourceScreenName, Activity activity) {
    Iterator iterator = router.listeners.iterator();

    while (iterator.hasNext()) {
      ((OnboardingAnalytics) iterator.next()).trackLoginStarted(screenName, sourceScreenName,
          activity);
    }
  }

}
