/*
 * Maps the notification's type extra to a reminder day, then branches on the intent action. A
 * click is logged and the app's launch intent is started; a dismiss logs a separate event. Any
 * other action is ignored once the type has been parsed, and an unknown or missing type throws
 * before either branch runs.
 */
package com.ralvalor.android.apps.wallpaper.local_push_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;

/**
 * Receives the click and dismiss broadcasts of the local push notification: both are reported,
 * and a click opens the app.
 */
public final class LocalPushNotificationBroadcast extends BroadcastReceiver {

    public static final String ACTION_CLICKED =
            "com.ralvalor.android.apps.wallpaper.local_push_notification.action_local_push_notification_clicked";
    public static final String ACTION_DISMISSED =
            "com.ralvalor.android.apps.wallpaper.local_push_notification.action_local_push_notification_dismissed";

    @Override
    public void onReceive(Context context, Intent intent) {
        // For example, "push_d7" maps to D7. A missing extra gives null, which matches no branch
        // and reaches the throw.
        String type = intent.getStringExtra("extra_key_local_push_notification");
        AnalyticsSender.ReminderDays days;
        if ("push_d1".equals(type)) {
            days = AnalyticsSender.ReminderDays.D1;
        } else if ("push_d7".equals(type)) {
            days = AnalyticsSender.ReminderDays.D7;
        } else if ("push_d21".equals(type)) {
            days = AnalyticsSender.ReminderDays.D21;
        } else {
            throw new IllegalArgumentException("Unknown local push type: " + type);
        }

        if (ACTION_CLICKED.equals(intent.getAction())) {
            AnalyticsHolder.appEventSender.logReminderClick(days);
            // This is null when the package has no launcher activity; in that case only the click
            // event is logged.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                // NEW_TASK is needed because the activity is started from a receiver's context
                // rather than from an activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        } else if (ACTION_DISMISSED.equals(intent.getAction())) {
            AnalyticsHolder.appEventSender.logReminderSet(days);
        }
    }
}
