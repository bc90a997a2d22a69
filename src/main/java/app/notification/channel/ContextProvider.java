package app.notification.channel;

import android.content.Context;

import app.di.ServiceLocator;

import m.x.b.Function0;
import m.x.c.Lambda;

/**
 * Supplies the Context from ServiceLocator for the lazy context field of NotificationDependencies.
 */
public final class ContextProvider extends Lambda implements Function0<Context> {

    public static final ContextProvider INSTANCE = new ContextProvider();

    @Override
    public Context invoke() {
        return ServiceLocator.Companion.getContext();
    }

    public ContextProvider() {
        super(0);
    }
}
