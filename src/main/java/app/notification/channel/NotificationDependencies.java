/*
 * Holds lazily resolved Context and StringProvider references for notification code. Each is
 * looked up from ServiceLocator on the first getValue call and cached after that.
 */
package app.notification.channel;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class NotificationDependencies {

    /**
     * Kotlin property references describing the two delegated properties, built once when the
     * class loads, in field order.
     */
    public static final KProperty[] delegatedProperties;

    public final Lazy context = LazyKt.lazy(ContextProvider.INSTANCE);

    public final Lazy stringManager = LazyKt.lazy(StringManagerProvider.INSTANCE);

    static {
        PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationDependencies.class), "context", "getContext()Landroid/content/Context;");
        Reflection.property1(contextProperty);
        PropertyReference1Impl stringManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationDependencies.class), "stringManager", "getStringManager()Lcom/ralvalor/android/apps/wallpaper/string/StringManager;");
        Reflection.property1(stringManagerProperty);
        delegatedProperties = new KProperty[]{contextProperty, stringManagerProperty};
    }
}
