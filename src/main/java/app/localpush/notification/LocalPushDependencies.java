/*
 * Gathers the four collaborators the local push code needs (Context, channel ID provider, string
 * provider and analytics sender) as Kotlin lazies. Each lazy is backed by a singleton provider
 * that queries the service locator or the analytics holder. Nothing is resolved at construction.
 * Each provider runs on the first getValue of its lazy, and the result is reused after that.
 * Construction can therefore happen before the service locator is ready, as long as the reads come
 * later.
 */
package app.localpush.notification;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Contains the local push module dependencies
 */

public final class LocalPushDependencies {

    /**
     * Property references for the four lazy fields, built once in the static initializer.
     */
    public static final KProperty[] properties;

    public final kotlin.Lazy context;
    public final kotlin.Lazy notificationChannelManager;
    public final kotlin.Lazy stringManager;
    public final kotlin.Lazy eventSender;

    public LocalPushDependencies() {
        this.context = LazyKt.lazy(ContextProvider.INSTANCE);
        this.notificationChannelManager = LazyKt.lazy(NotificationChannelManagerProvider.INSTANCE);
        this.stringManager = LazyKt.lazy(StringManagerProvider.INSTANCE);
        this.eventSender = LazyKt.lazy(AppEventSenderProvider.INSTANCE);

    }

    static {
        // The index order is context 0, channel manager 1, string manager 2 and event sender 3,
        // matching the field order; each entry pairs a property name with a getter signature
        // string.
        KProperty[] es = new KProperty[4];
        PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalPushDependencies.class), "context", "getContext()Landroid/content/Context;");
        Reflection.property1(contextProperty);
        es[0] = contextProperty;
        PropertyReference1Impl notificationChannelManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalPushDependencies.class), "notificationChannelManager", "getNotificationChannelManager()Lcom/ralvalor/android/apps/wallpaper/notification_channel/NotificationChannelManager;");
        Reflection.property1(notificationChannelManagerProperty);
        es[1] = notificationChannelManagerProperty;
        PropertyReference1Impl stringManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalPushDependencies.class), "stringManager", "getStringManager()Lcom/ralvalor/android/apps/wallpaper/string/StringManager;");
        Reflection.property1(stringManagerProperty);
        es[2] = stringManagerProperty;
        PropertyReference1Impl eventSenderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalPushDependencies.class), "eventSender", "getEventSender()Lcom/ralvalor/android/apps/wallpaper/event/AppEventSender;");
        Reflection.property1(eventSenderProperty);
        es[3] = eventSenderProperty;
        properties = es;
    }
}
