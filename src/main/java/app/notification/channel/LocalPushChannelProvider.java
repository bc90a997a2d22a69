/*
 * Supplies the id of the notification channel used for local and push notifications, creating the
 * channel on first request when the system doesn't already have it. The lookup runs inside a
 * Kotlin lazy held in a one-entry map keyed by ChannelType. Once it succeeds, later calls return
 * the cached id without touching the notification manager again. The localized name and
 * description come from the string provider, and only when the channel has to be built.
 */
package app.notification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.approver.wallpaper.R;
import app.resources2.StringProvider;

import kotlin.LazyKt;

import androidx.core.app.NotificationManagerCompat;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implementation of [ChannelIdProvider] responsible of providing channel id for a definite
 * [NotificationChannel] for all local and push notification. The channel is created on first use
 * when it doesn't exist yet.
 */
public final class LocalPushChannelProvider implements ChannelIdProvider {

    public final NotificationManagerCompat notificationManager;
    public final StringProvider stringManager;
    /**
     * Holds exactly one entry, for LOCAL_PUSH_NOTIFICATION; the singleton map can't be changed, so
     * a further channel type needs its entry added when the map is built in the constructor.
     */
    public final Map<ChannelType, Lazy<String>> channelIds;

    @Override
    public String getChannelId() {
        // MapsKt.getValue throws NoSuchElementException for a missing key; the only key asked for
        // here is the one the constructor puts in.
        return MapsKt.getValue(this.channelIds, ChannelType.LOCAL_PUSH_NOTIFICATION).getValue();
    }

    public LocalPushChannelProvider(NotificationManagerCompat notificationManager, StringProvider stringManager) {
        this.notificationManager = notificationManager;
        this.stringManager = stringManager;
        Map map = Collections.singletonMap(ChannelType.LOCAL_PUSH_NOTIFICATION, LazyKt.lazy(new LocalPushChannelProvider.ChannelIdResolver()));
        Intrinsics.checkNotNullExpressionValue(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
        this.channelIds = map;
    }

    private final class ChannelIdResolver extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            NotificationChannel notificationChannel;
            // Channel lookup exists only from API 26 on; on older versions the channel is treated
            // as missing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = LocalPushChannelProvider.this.notificationManager.getNotificationChannel("local_push_notification");
            } else {
                notificationChannel = null;
            }
            if(notificationChannel == null) {
                // An existing channel is reused as it is, so its name and description are set only
                // when the channel is first created.
                String name = LocalPushChannelProvider.this.stringManager.getString(R.string.notification_channel_local_push_name);
                notificationChannel = new NotificationChannel("local_push_notification", name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(LocalPushChannelProvider.this.stringManager.getString(R.string.notification_channel_local_push_description));
                NotificationManagerCompat manager = LocalPushChannelProvider.this.notificationManager;
                if (manager == null) {
                    throw null;
                } else {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The creation call is likewise limited to API 26 and newer.
                        manager.createNotificationChannel(notificationChannel);
                    }

                }
            }
            Intrinsics.checkNotNullExpressionValue(notificationChannel, "notificationManagerCompa\u2026(notificationChannelType)");
            // Both branches return the fixed id "local_push_notification", taken from either the
            // looked-up channel or the newly built one.
            String id = notificationChannel.getId();
            Intrinsics.checkNotNullExpressionValue(id, "notificationChannel.id");
            return id;
        }

        ChannelIdResolver() {
            super(0);
        }
    }
}
