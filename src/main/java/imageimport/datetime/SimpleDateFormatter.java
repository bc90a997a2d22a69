/*
 * Formats the current time with the given SimpleDateFormat pattern, using US locale conventions
 * and the default time zone.
 */
package imageimport.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SimpleDateFormatter implements DateFormatter {
    @Override
    public String formatCurrentDate(String format) {
        // An invalid pattern throws IllegalArgumentException here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);

        String formattedDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        return formattedDate;
    }
}
