/*
 * Supplies the string provider to the local push dependencies by returning what getStringManager2
 * on the service locator's companion gives, the same StringProvider type the notifier reads its
 * texts with.
 */
package app.localpush.notification;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Lambda;

/**
 * Provides [StringManager] to the [LocalPushDependencies].
 */
public final class StringManagerProvider extends Lambda<app.resources2.StringProvider> implements kotlin.jvm.functions.Function0<app.resources2.StringProvider> {

    public static final StringManagerProvider INSTANCE = new StringManagerProvider();

    public StringManagerProvider() {
        super(0);
    }

    @Override
    public app.resources2.StringProvider invoke() {
        return ServiceLocator.companion.getStringManager2();
    }
}
