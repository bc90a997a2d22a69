/*
 * Formats the current moment with a date pattern supplied by the caller and returns the text.
 */
package imageimport.datetime;

public interface DateFormatter {
    String formatCurrentDate(String format);
}
