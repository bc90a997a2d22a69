/*
 * Supplies the Android Context to the local push dependencies by asking the service locator's
 * companion for it each time it is invoked.
 */
package app.localpush.notification;

import android.content.Context;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Lambda;

/**
 * Provides [Context] to the [LocalPushDependencies].
 */

public final class ContextProvider extends Lambda<Context> implements kotlin.jvm.functions.Function0<Context> {

    public static final ContextProvider INSTANCE = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public Context invoke() {
        return ServiceLocator.companion.getContext();
    }
}
