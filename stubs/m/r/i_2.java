// Stand-in: kotlin.collections.EmptyList under the obfuscated name the first commit reads
// (e_3 = the INSTANCE, as given by CollectionsKt.emptyList()).
package m.r;

import java.util.List;

public final class i_2 {
    public static final List e_3 = kotlin.collections.CollectionsKt.emptyList();

    private i_2() {}
}
