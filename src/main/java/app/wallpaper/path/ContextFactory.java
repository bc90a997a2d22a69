/*
 * Yields the Context held by ServiceLocator.instance as a no-argument function for LazyKt.lazy; it
 * behaves the same as CatalogContextFactory, and ContextHolder uses its INSTANCE.
 */
package app.wallpaper.path;

import android.content.Context;

import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFactory extends Lambda<Context> implements Function0<Context> {
    public static final ContextFactory INSTANCE;

    @Override
    public Context invoke() {
        return ServiceLocator.instance.getContext();
    }

    static {
        ContextFactory factory = new ContextFactory();
        INSTANCE = factory;
    }

    public ContextFactory() {
        super(0);
    }
}
