package app.bitmap.decoder;

import android.content.Context;

import app.di.ServiceLocator;

import m.x.b.Function0;
import m.x.c.Lambda;

/**
 * Supplies the Context from ServiceLocator for the decoder's lazy context field.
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
