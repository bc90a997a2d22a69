/*
 * Function0 that returns the Logger from ServiceLocator each time it is invoked, used to
 * initialise the decoder's lazy error reporter.
 */
package app.bitmap.decoder;

import app.di.ServiceLocator;
import app.logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorReporterProvider extends Lambda<Logger> implements Function0<Logger> {

    public static final ErrorReporterProvider INSTANCE = new ErrorReporterProvider();

    @Override
    public Logger invoke() {
        return ServiceLocator.Companion.getLogger();
    }

    public ErrorReporterProvider() {
        super(0);
    }
}
