// Stand-in: kotlin.collections.EmptySet under the obfuscated name the first commit reads
// (e_3 = the INSTANCE, as given by SetsKt.emptySet()).
package m.r;

import java.util.Set;

public final class k_2 {
    public static final Set e_3 = kotlin.collections.SetsKt.emptySet();

    private k_2() {}
}
