/*
 * Holds one ab-test key and its resolved value as immutable public fields.
 */
package app.abtest2;

public class AbTestResult {
    public final String key;
    public final String value;

    public AbTestResult(String key, String value, boolean isDefault) {
        this.key = key;
        this.value = value;
    }
}
