/*
 * Supplies the Context held by ServiceLocator.instance as a no-argument function; CatalogServices
 * passes INSTANCE to LazyKt.lazy, so the context is fetched on first access.
 */
package app.wallpaper.path;

import android.content.Context;

import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CatalogContextFactory extends Lambda<Context> implements Function0<Context> {
    public static final CatalogContextFactory INSTANCE;

    @Override
    public Context invoke() {
        return ServiceLocator.instance.getContext();
    }

    static {
        CatalogContextFactory factory = new CatalogContextFactory();
        INSTANCE = factory;
    }

    public CatalogContextFactory() {
        super(0);
    }
}
