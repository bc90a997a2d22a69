/*
 * Holds a static, assignable AnalyticsSender that stays null until some code sets it.
 */
package app.analytics;

public final class AnalyticsHolder {
   public static AnalyticsSender appEventSender;
}
