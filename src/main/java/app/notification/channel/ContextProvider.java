/*
 * Function0 that returns the application Context from ServiceLocator each time it is invoked, used
 * to initialise the lazy context in notification code.
 */
package app.notification.channel;

import android.content.Context;

import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProvider extends Lambda<Context> implements Function0<Context> {

    public static final ContextProvider INSTANCE = new ContextProvider();

    @Override
    public Context invoke() {
        return ServiceLocator.Companion.getContext();
    }

    public ContextProvider() {
        super(0);
    }
}
