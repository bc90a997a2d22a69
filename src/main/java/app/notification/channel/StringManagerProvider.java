/*
 * Function0 that returns the StringProvider from ServiceLocator each time it is invoked, used to
 * initialise the lazy string manager in notification code.
 */
package app.notification.channel;

import app.di.ServiceLocator;
import app.resources2.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringManagerProvider extends Lambda<StringProvider> implements Function0<StringProvider> {

    public static final StringManagerProvider INSTANCE = new StringManagerProvider();

    @Override
    public StringProvider invoke() {
        return ServiceLocator.Companion.getStringManager2();
    }

    public StringManagerProvider() {
        super(0);
    }
}
