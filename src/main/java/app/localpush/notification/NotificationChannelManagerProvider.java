/*
 * Supplies the channel ID provider to the local push dependencies by reading the service locator's
 * static instance and forcing that instance's own lazy, so the result is the locator's shared
 * object.
 */
package app.localpush.notification;

import app.di.ServiceLocator;
import app.notification.channel.ChannelIdProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides [NotificationChannelManager] to the [LocalPushDependencies].
 */
public final class NotificationChannelManagerProvider extends Lambda<app.notification.channel.ChannelIdProvider> implements kotlin.jvm.functions.Function0<app.notification.channel.ChannelIdProvider> {

    public static final NotificationChannelManagerProvider INSTANCE = new NotificationChannelManagerProvider();

    public NotificationChannelManagerProvider() {
        super(0);
    }

    @Override
    public ChannelIdProvider invoke() {
        // A missing locator instance throws NullPointerException through throwNpe, so the locator
        // must be set up before this lazy is first read.
        ServiceLocator serviceLocator = ServiceLocator.instance;
        if (serviceLocator == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        kotlin.Lazy notificationChannelManager = serviceLocator.notificationChannelManager;
        return (ChannelIdProvider) notificationChannelManager.getValue();
    }
}
