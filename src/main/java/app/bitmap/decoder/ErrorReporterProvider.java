package app.bitmap.decoder;

import app.di.ServiceLocator;
import app.logging.Logger;

import m.x.b.Function0;
import m.x.c.Lambda;

/**
 * Supplies the Logger from ServiceLocator for the decoder's lazy error reporter field.
 */
public final class ErrorReporterProvider extends Lambda implements Function0<Logger> {

    public static final ErrorReporterProvider INSTANCE = new ErrorReporterProvider();

    @Override
    public Logger invoke() {
        return ServiceLocator.Companion.getLogger();
    }

    public ErrorReporterProvider() {
        super(0);
    }
}
