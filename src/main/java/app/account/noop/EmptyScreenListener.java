/*
 * Implements every OnboardingAnalytics callback as an empty method, so a subclass overrides only
 * the events it cares about and gets silent handling of the rest. No argument is read, so null
 * values pass through with no effect, and no state is kept between calls.
 */
package app.account.noop;

import android.app.Activity;

import app.onboarding2.InAppProduct;
import app.onboarding2.LoginProvider;
import app.onboarding2.OnboardingAnalytics;

// Base listener that ignores events; subclasses override the ones they need.
public class EmptyScreenListener implements OnboardingAnalytics {

  /**
   * SingleScreenListener overrides this to start a session for its screen. Calls that reach this
   * version from other subclasses simply return.
   */
  @Override
  public void trackScreenOpened(String screenName, String sourceScreenName) {
  }

  /**
   * SingleScreenListener overrides this as its session-end signal.
   */
  @Override
  public void trackPurchaseFailed(String screenName, String sourceScreenName, String url) {
  }

  @Override
  public void trackSkipped(String screenName, String sourceScreenName,
      String destinationScreenName) {
  }

  /**
   * The parameter names here differ from BroadcastingListener's, but the positions match the
   * interface, so an override receives the same values in the same order.
   */
  @Override
  public void trackOnBoardingCompleted(String screenName, String sourceScreenName,
      int variation, boolean screenDisplayed, OnBoardingEvent onBoardingSkipReason,
      String time) {
  }

  @Override
  public void trackBuyStarted(String screenName, String sourceScreenName,
      Activity activity, InAppProduct inAppProduct) {
  }

  @Override
  public void trackLoginCompleted(String screenName, String sourceScreenName,
      LoginProvider loginProvider) {
  }

  @Override
  public void trackScreenDisplayed(String screenName, String sourceScreenName, int variationId,
      boolean abTest) {
  }

  @Override
  public void trackOfferShown(String screenName, String sourceScreenName,
      String destinationScreenName) {
  }

  @Override
  public void trackRegisterFailed(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackLoginFailed(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackOfferOpened(String screenName, String sourceScreenName,
      Activity activity) {
  }

  @Override
  public void trackRegistrationStarted(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackSkipPressed(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackProviderSelected(String screenName, String sourceScreenName,
      LoginProvider loginProvider) {
  }

  @Override
  public void trackPatchSynced(String screenName, String sourceScreenName, int timeToDownload,
      boolean wifi) {
  }

  @Override
  public void trackError(String screenName, String sourceScreenName, String url) {
  }

  @Override
  public void trackReturnToApp(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackClose(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackScreenClosed(String screenName, String sourceScreenName) {
  }

  @Override
  public void trackOnBoardingAction(String screenName, String sourceScreenName,
      ScreenEvent closeReason, String time) {
  }

  /**
   * Also empty. The Activity argument is not retained.
   */
  @Override
  public void trackLoginStarted(String screenName, String sourceScreenName, Activity activity) {
  }
}
