package app.localpush.notification;

import app.di.ServiceLocator;
import app.notification.channel.ChannelIdProvider;

import m.a0.e;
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
    public Object invoke() {
        // Requires ServiceLocator.instance to be set; a null instance ends in throw null.
        ServiceLocator serviceLocator = ServiceLocator.instance;
        if (serviceLocator == null) {
            h.e();
            throw null;
        }
        m.d notificationChannelManager = serviceLocator.notificationChannelManager;
        e property = ServiceLocator.properties[25];
        // The cast assumes the locator holds a ChannelIdProvider. Any other type gives a
        // ClassCastException.
        return (ChannelIdProvider) notificationChannelManager.getValue();
    }
}
