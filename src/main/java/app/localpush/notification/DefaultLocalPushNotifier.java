package app.localpush.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.local_push_notification.LocalPushNotificationBroadcast;

import app.analytics.AnalyticsSender;
import app.notification.channel.ChannelIdProvider;
import app.resources2.StringProvider;

import j.h.d.g_2;
import j.h.d.k_2;

import m.f_2;
import m.x.c.h;

/**
 * Default implementation of the [LocalPushNotifier].
 */
public final class DefaultLocalPushNotifier implements LocalPushNotifier {

    public final Context context;
    public final AnalyticsSender eventSender;
    public final ChannelIdProvider notificationChannelManager;
    public final k_2 notificationManagerCompat;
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
                                    ChannelIdProvider notificationChannelManager, k_2 notificationManagerCompat, StringProvider stringManger) {

        // Every argument except notificationManagerCompat is checked here, so a null one never
        // reaches a field.
        if (context == null) {
            h.f("context");
            throw null;
        }
        if (eventSender == null) {
            h.f("eventSender");
            throw null;
        }
        if (notificationChannelManager == null) {
            h.f("notificationChannelManager");
            throw null;
        }
        if (stringManger == null) {
            h.f("stringManger");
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

        // Notification channels exist only from Android O. Below that, the channel ID is left
        // empty.
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? notificationChannelManager.getChannelId() : "";

        int titleRes;
        int contentTextRes;
        int bigTextRes;
        AnalyticsSender.ReminderDays analyticsReminderDays;

        // A new LocalPushType needs a case here and in createBroadcastIntent, or the default
        // branch throws.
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
                throw new f_2();
        }

        String title = stringManager.getString(titleRes);
        String contentText = stringManager.getString(contentTextRes);
        String bigText = stringManager.getString(bigTextRes);

        // The click and dismiss intents differ only by action, which tells the receiver which
        // event happened.
        PendingIntent clickPendingIntent =
                createBroadcastIntent(localPushType, "com.ralvalor.android.apps.wallpaper.local_push_notification.action_local_push_notification_clicked");
        PendingIntent dismissedPendingIntent =
                createBroadcastIntent(localPushType, "com.ralvalor.android.apps.wallpaper.local_push_notification.action_local_push_notification_dismissed");

        g_2 builder = new g_2(context, channelId);
        builder.s.icon = R.drawable.local_push_notification_ic_wallpaper_black;
        builder.d = g_2.b(title);
        builder.e = g_2.b(contentText);
        j.h.d.f_2 bigTextStyle = new j.h.d.f_2();
        bigTextStyle.c = g_2.b(bigText);
        builder.d(bigTextStyle);
        builder.g = 0;
        builder.f = clickPendingIntent;
        builder.s.deleteIntent = dismissedPendingIntent;
        builder.c(true);

        k_2 notificationManager = notificationManagerCompat;
        Notification notification = builder.a();
        // A null notificationManagerCompat passes the constructor and fails only here, after the
        // notification is built.
        if (notificationManager == null) {
            throw null;
        }
        Bundle extras = notification.extras;
        // When the built notification's extras ask for the side channel, it is queued through a
        // shared handler and any posted copy is cancelled, instead of being posted directly.
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        if (useSideChannel) {
            // Every local push uses ID 123456 with no tag, so a new one replaces the previous one
            // instead of stacking.
            k_2.a task = new k_2.a(notificationManager.a_5.getPackageName(),
                    123456, null, notification);
            // The shared side-channel object is created once, under a lock, on first use.
            synchronized (k_2.f) {
                if (k_2.g_3 == null) {
                    k_2.g_3 = new k_2.c(notificationManager.a_5.getApplicationContext());
                }
                k_2.g_3.g_3.obtainMessage(0, task).sendToTarget();
            }
            notificationManager.b.cancel(null, 123456);
        } else {
            notificationManager.b.notify(null, 123456, notification);
        }

        // Logged after posting on either path. An exception above skips the event.
        eventSender.logReminder(analyticsReminderDays);
    }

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
                throw new f_2();
        }
        // These values are the same strings used as display-count storage keys.
        broadcastIntent.putExtra("extra_key_local_push_notification", localPushTypeString);

        // Request code 0 is used for every type. Intents with different actions stay distinct
        // PendingIntents, while FLAG_UPDATE_CURRENT replaces the type extra on a matching one.
        return PendingIntent.getBroadcast(context, 0, broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
