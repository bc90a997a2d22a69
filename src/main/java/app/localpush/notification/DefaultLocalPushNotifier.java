/*
 * Posts the reminder notification for a local push type and then logs it to analytics. show maps
 * the type to three string resources and an analytics reminder day, reads the localized strings,
 * and gets click and dismiss PendingIntents from createBroadcastIntent. It then posts a big-text
 * notification under a fixed ID. Both PendingIntents target LocalPushNotificationBroadcast and
 * carry the type as a string extra, so the receiver can tell which reminder was clicked or
 * dismissed.
 */
package app.localpush.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.local_push_notification.LocalPushNotificationBroadcast;

import app.analytics.AnalyticsSender;
import app.notification.channel.ChannelIdProvider;
import app.resources2.StringProvider;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of the [LocalPushNotifier].
 */
public final class DefaultLocalPushNotifier implements LocalPushNotifier {

    public final Context context;
    public final AnalyticsSender eventSender;
    public final ChannelIdProvider notificationChannelManager;
    public final NotificationManagerCompat notificationManagerCompat;
    public final StringProvider stringManager;

    /**
     * Default constructor
     *
     * @param context                  to create the notification from.
     * @param eventSender              to send local push notification related events to.
     * @param notificationChannelManager to use to retrieve the proper channel ID.
     * @param notificationManagerCompat  used to trigger a notification.
     * @param stringManger             used to retrieve localized strings.
     */
    public DefaultLocalPushNotifier(Context context, AnalyticsSender eventSender,
                                    ChannelIdProvider notificationChannelManager, NotificationManagerCompat notificationManagerCompat, StringProvider stringManger) {

        // Each check throws from Kotlin's Intrinsics with the parameter's name, so the throw null
        // that follows is never reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (eventSender == null) {
            Intrinsics.checkNotNullParameter(null, "eventSender");
            throw null;
        }
        if (notificationChannelManager == null) {
            Intrinsics.checkNotNullParameter(null, "notificationChannelManager");
            throw null;
        }
        if (stringManger == null) {
            Intrinsics.checkNotNullParameter(null, "stringManger");
            throw null;
        }
        this.context = context;
        this.eventSender = eventSender;
        this.notificationChannelManager = notificationChannelManager;
        this.notificationManagerCompat = notificationManagerCompat;
        this.stringManager = stringManger;
    }

    /**
     * Send a local push notification.
     */
    @Override
    public void show(LocalPushType localPushType) {

        // Notification channels exist only from Android O (API 26); on older versions the builder
        // still takes a channel ID argument, so an empty string is passed and goes unused.
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? notificationChannelManager.getChannelId() : "";

        int titleRes;
        int contentTextRes;
        int bigTextRes;
        AnalyticsSender.ReminderDays analyticsReminderDays;

        // Each type selects its title, short text and expanded text resources plus the analytics
        // day. A null type makes the switch throw NullPointerException, and default throws for any
        // constant not listed.
        switch (localPushType) {
            case PUSH_D1:
                titleRes = R.string.local_push_notification_d1_title;
                contentTextRes = R.string.local_push_notification_d1_content_text;
                bigTextRes = R.string.local_push_notification_d1_big_text;
                analyticsReminderDays = AnalyticsSender.ReminderDays.D1;
                break;
            case PUSH_D7:
                titleRes = R.string.local_push_notification_d7_title;
                contentTextRes = R.string.local_push_notification_d7_content_text;
                bigTextRes = R.string.local_push_notification_d7_big_text;
                analyticsReminderDays = AnalyticsSender.ReminderDays.D7;
                break;
            case PUSH_D21:
                titleRes = R.string.local_push_notification_d21_title;
                contentTextRes = R.string.local_push_notification_d21_content_text;
                bigTextRes = R.string.local_push_notification_d21_big_text;
                analyticsReminderDays = AnalyticsSender.ReminderDays.D21;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String title = stringManager.getString(titleRes);
        String contentText = stringManager.getString(contentTextRes);
        String bigText = stringManager.getString(bigTextRes);

        // Click and dismiss use different actions, so they resolve to two distinct PendingIntents
        // even though both use request code 0.
        PendingIntent clickPendingIntent =
                createBroadcastIntent(localPushType, "com.ralvalor.android.apps.wallpaper.local_push_notification.action_local_push_notification_clicked");
        PendingIntent dismissedPendingIntent =
                createBroadcastIntent(localPushType, "com.ralvalor.android.apps.wallpaper.local_push_notification.action_local_push_notification_dismissed");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.local_push_notification_ic_wallpaper_black);
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(bigText);
        builder.setStyle(bigTextStyle);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentIntent(clickPendingIntent);
        builder.setDeleteIntent(dismissedPendingIntent);
        // Auto-cancel removes the notification when it is tapped, which fires the click intent;
        // swiping it away fires the delete intent instead.
        builder.setAutoCancel(true);

        NotificationManagerCompat notificationManager = notificationManagerCompat;
        Notification notification = builder.build();
        // A null notification manager ends here with a NullPointerException, before anything is
        // posted or logged.
        if (notificationManager == null) {
            throw null;
        }
        // The ID is fixed at 123456, so a new reminder replaces one still on screen instead of
        // adding a second notification.
        notificationManager.notify(123456, notification);

        // Logged after posting. An exception above skips the event.
        eventSender.logReminder(analyticsReminderDays);
    }

    /**
     * Builds an explicit broadcast to LocalPushNotificationBroadcast with the given action and the
     * type encoded as push_d1, push_d7 or push_d21. FLAG_IMMUTABLE supplies the mutability flag
     * that newer Android versions require.
     */
    public final PendingIntent createBroadcastIntent(LocalPushType localPushType, String action) {
        Intent broadcastIntent =
                new Intent(context, LocalPushNotificationBroadcast.class);
        broadcastIntent.setAction(action);
        String localPushTypeString;

        switch (localPushType) {
            case PUSH_D1:
                localPushTypeString = "push_d1";
                break;
            case PUSH_D7:
                localPushTypeString = "push_d7";
                break;
            case PUSH_D21:
                localPushTypeString = "push_d21";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        broadcastIntent.putExtra("extra_key_local_push_notification", localPushTypeString);

        // PendingIntent matching compares the action but not the extras, so FLAG_UPDATE_CURRENT
        // reuses one PendingIntent per action. For example, showing PUSH_D1 and then PUSH_D7
        // leaves a single click intent whose extra reads push_d7.
        return PendingIntent.getBroadcast(context, 0, broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
