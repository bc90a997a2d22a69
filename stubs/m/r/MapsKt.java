// Stand-in: kotlin.collections.MapsKt under the half-renamed name a first-commit file imports
// (m.r.MapsKt) while still calling the obfuscated member g (= getValue).
package m.r;

import java.util.Map;

public final class MapsKt {
    private MapsKt() {}

    public static <K, V> V g(Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
