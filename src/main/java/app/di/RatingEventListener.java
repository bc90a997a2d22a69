/*
 * Handles ScreenSessionListener answers by reporting through the analytics sender in
 * AnalyticsHolder and, for a positive answer, by also notifying the rating controller in
 * RatingControllerHolder.
 */
package app.di;

import app.rating.RatingController;
import app.rating.RatingControllerHolder;
import app.analytics.AnalyticsSender;
import app.analytics.AnalyticsHolder;
import app.account.noop.ScreenSessionListener;

import kotlin.jvm.internal.Intrinsics;

public final class RatingEventListener implements ScreenSessionListener {
  @Override
  public void onNegative(String reason) {
    AnalyticsSender analyticsSender = AnalyticsHolder.appEventSender;
    // If the sender is unset, this throws the Kotlin uninitialized-property error naming
    // appEventSender, and nothing is logged.
    if (analyticsSender == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appEventSender");
      throw null;
    }
    analyticsSender.logHide();
  }

  @Override
  public void onPositive(String reason) {
    RatingController ratingController = RatingControllerHolder.ratingManager;
    // The controller is checked first. With no ratingManager nothing is logged, while a missing
    // sender is found only after onPositiveAction has already run.
    if (ratingController != null) {
      ratingController.onPositiveAction();
      AnalyticsSender analyticsSender = AnalyticsHolder.appEventSender;
      if (analyticsSender != null) {
        analyticsSender.logPrevious();
        return;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("appEventSender");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("ratingManager");
      throw null;
    }
  }
}
