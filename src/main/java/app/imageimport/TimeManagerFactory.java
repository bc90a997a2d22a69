/*
 * Supplies the date formatter for the component's lazy timeManager slot. It builds a new
 * SimpleDateFormatter, and the pick listener uses that formatter to name saved images.
 */
package app.imageimport;

import imageimport.datetime.DateFormatter;
import imageimport.datetime.SimpleDateFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeManagerFactory extends Lambda<DateFormatter> implements Function0<DateFormatter> {

    public static final TimeManagerFactory INSTANCE = new TimeManagerFactory();

    public TimeManagerFactory() {
        super(0);
    }

    @Override
    public DateFormatter invoke() {

        return new SimpleDateFormatter();
    }
}
