package app.fentanix.screen;

import android.content.Context;

import app.di.ServiceLocator;

/**
 * Supplies the context held by the service locator on each invocation.
 */
public final class ContextFactory extends m.x.c.i_2 implements m.x.b.a<Context> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    public ContextFactory() {
        super(0);
    }

    @Override
    public Context invoke() {
        return ServiceLocator.INSTANCE.getContext();
    }
}
