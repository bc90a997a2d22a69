/*
 * Holds one screen's listener list and a dispatcher that broadcasts each analytics event to that
 * list. Each listener is added at most once.
 */
package app.account.noop;

import app.di.ForegroundTracker;
import app.onboarding2.OnboardingAnalytics;

import java.util.ArrayList;
import java.util.List;

public final class ScreenEventTracker {

  public final OnboardingAnalytics dispatcher;
  public final List<OnboardingAnalytics> listeners;
  public final ForegroundTracker tracker;
  public final String screenName;
  public String currentScreen;

  public ScreenEventTracker(String screenName, ForegroundTracker tracker) {
    this.screenName = screenName;
    this.tracker = tracker;
    this.dispatcher = new BroadcastingListener(this);
    this.listeners = new ArrayList<>();
  }

  public final void addListener(OnboardingAnalytics listener) {
    // The check uses equals, so a listener equal to one already present is skipped and never
    // receives an event twice.
    if (listeners.contains(listener)) {
      return;
    }

    listeners.add(listener);
  }

  public interface ScreenSessionListener {

    void onSessionEnd(String screenName);

    void onSessionStart(String screenName);
  }
}
