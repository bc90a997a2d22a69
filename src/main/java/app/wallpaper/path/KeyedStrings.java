/*
 * Pairs one string key with a list of string values, stored as given without copying.
 */
package app.wallpaper.path;

import java.util.List;

public final class KeyedStrings {
    public final String key;
    public final List<String> values;

    public KeyedStrings(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }
}
