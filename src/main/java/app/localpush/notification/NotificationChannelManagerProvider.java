package app.localpush.notification;

import app.di.ServiceLocator;
import app.notification.channel.ChannelIdProvider;

import m.x.c.h;
import m.x.c.i_2;

/**
 * Provides [NotificationChannelManager] to the [LocalPushDependencies].
 */
public final class NotificationChannelManagerProvider extends i_2 implements m.x.b.a<app.notification.channel.ChannelIdProvider> {

    public static final NotificationChannelManagerProvider INSTANCE = new NotificationChannelManagerProvider();

    public NotificationChannelManagerProvider() {
        super(0);
    }

    @Override
    public ChannelIdProvider invoke() {
        // Requires ServiceLocator.instance to be set; a null instance ends in throw null.
        ServiceLocator serviceLocator = ServiceLocator.instance;
        if (serviceLocator == null) {
            h.e();
            throw null;
        }
        kotlin.Lazy notificationChannelManager = serviceLocator.notificationChannelManager;
        // The cast assumes the locator holds a ChannelIdProvider. Any other type gives a
        // ClassCastException.
        return (ChannelIdProvider) notificationChannelManager.getValue();
    }
}
