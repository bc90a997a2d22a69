/*
 * Kotlin zero-argument function object that returns the Context held by ServiceLocator; its
 * INSTANCE backs the lazy context in FentaNixDependencies.
 */
package app.fentanix.screen;

import android.content.Context;

import app.di.ServiceLocator;

public final class ContextFactory extends kotlin.jvm.internal.Lambda<Context> implements kotlin.jvm.functions.Function0<Context> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    public ContextFactory() {
        super(0);
    }

    @Override
    public Context invoke() {
        return ServiceLocator.INSTANCE.getContext();
    }
}
