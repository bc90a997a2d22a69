package app.localpush.notification;

import android.content.Context;

import app.di.ServiceLocator;

import m.x.c.i_2;

/**
 * Provides [Context] to the [LocalPushDependencies].
 */

public final class ContextProvider extends i_2 implements m.x.b.a<Context> {

    public static final ContextProvider INSTANCE = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public Context invoke() {
        // Reads from the service locator on every invoke. Nothing is cached here.
        return ServiceLocator.companion.getContext();
    }
}
