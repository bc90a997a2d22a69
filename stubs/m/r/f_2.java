// Stand-in: kotlin.collections.CollectionsKt / MapsKt under the obfuscated name the first commit
// calls (g = MapsKt.getValue, k = CollectionsKt.toList, l = MapsKt.toMap).
package m.r;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class f_2 {
    private f_2() {}

    public static <K, V> V g(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static <T> List<T> k(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <K, V> Map<K, V> l(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
