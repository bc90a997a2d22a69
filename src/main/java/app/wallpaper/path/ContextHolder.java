/*
 * Keeps one Context behind a Lazy whose initializer, ContextFactory.INSTANCE, reads
 * ServiceLocator.instance on first access. Later reads return that same Context, since LazyKt.lazy
 * caches the first successful result.
 */
package app.wallpaper.path;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContextHolder {
    /**
     * Entry 0 describes the context property backed by contextLazy.
     */
    public static final KProperty[] $$delegatedProperties;

    public final Lazy contextLazy = LazyKt.lazy(ContextFactory.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContextHolder.class), "context", "getContext()Landroid/content/Context;");
        Reflection.property1(contextProperty);
        properties[0] = contextProperty;
        $$delegatedProperties = properties;
    }
}
