package app.localpush.notification;

import app.di.ServiceLocator;

import m.x.c.i_2;

/**
 * Provides [StringManager] to the [LocalPushDependencies].
 */
public final class StringManagerProvider extends i_2 implements m.x.b.a<app.resources2.StringProvider> {

    public static final StringManagerProvider INSTANCE = new StringManagerProvider();

    public StringManagerProvider() {
        super(0);
    }

    @Override
    public app.resources2.StringProvider invoke() {
        // Resolved from the service locator on each invoke, and this class keeps no copy.
        return ServiceLocator.companion.getStringManager2();
    }
}
