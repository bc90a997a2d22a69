package app.notification.channel;

import app.di.ServiceLocator;
import app.resources2.StringProvider;

import m.x.b.Function0;
import m.x.c.Lambda;

/**
 * Supplies the StringProvider from ServiceLocator for the lazy stringManager field of
 * NotificationDependencies.
 */
public final class StringManagerProvider extends Lambda implements Function0<StringProvider> {

    public static final StringManagerProvider INSTANCE = new StringManagerProvider();

    @Override
    public StringProvider invoke() {
        return ServiceLocator.Companion.getStringProvider();
    }

    public StringManagerProvider() {
        super(0);
    }
}
