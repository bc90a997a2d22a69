package app.localpush.notification;

import g.e.b.e.x.w;

import m.a0.e;
import m.x.c.k_2;
import m.x.c.p_2;

/**
 * Contains the local push module dependencies
 */

public final class LocalPushDependencies {

    /**
     * Descriptors for the four fields below, in declaration order at indexes 0 to 3.
     */
    public static final e[] properties;

    public final m.d context;
    public final m.d notificationChannelManager;
    public final m.d stringManager;
    public final m.d eventSender;

    public LocalPushDependencies() {
        // Each field is built from a provider singleton, and that provider reads the service
        // locator or the analytics holder in its invoke.
        this.context = w.G0(ContextProvider.INSTANCE);
        this.notificationChannelManager = w.G0(NotificationChannelManagerProvider.INSTANCE);
        this.stringManager = w.G0(StringManagerProvider.INSTANCE);
        this.eventSender = w.G0(AppEventSenderProvider.INSTANCE);

    }

    static {
        e[] es = new e[4];
        // The names given here must match the field names above.
        k_2 contextProperty = new k_2(p_2.a(LocalPushDependencies.class), "context", "getContext()Landroid/content/Context;");
        p_2.b(contextProperty);
        es[0] = contextProperty;
        k_2 notificationChannelManagerProperty = new k_2(p_2.a(LocalPushDependencies.class), "notificationChannelManager", "getNotificationChannelManager()Lcom/ralvalor/android/apps/wallpaper/notification_channel/NotificationChannelManager;");
        p_2.b(notificationChannelManagerProperty);
        es[1] = notificationChannelManagerProperty;
        k_2 stringManagerProperty = new k_2(p_2.a(LocalPushDependencies.class), "stringManager", "getStringManager()Lcom/ralvalor/android/apps/wallpaper/string/StringManager;");
        p_2.b(stringManagerProperty);
        es[2] = stringManagerProperty;
        k_2 eventSenderProperty = new k_2(p_2.a(LocalPushDependencies.class), "eventSender", "getEventSender()Lcom/ralvalor/android/apps/wallpaper/event/AppEventSender;");
        p_2.b(eventSenderProperty);
        es[3] = eventSenderProperty;
        properties = es;
    }
}
