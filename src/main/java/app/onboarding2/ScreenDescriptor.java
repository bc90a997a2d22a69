/*
 * Pairs a patch index with its own HashMap copy of the qualifiers, so later changes to the
 * caller's map don't reach the descriptor. A null index or map is rejected before the Integer is
 * unboxed.
 */
package app.onboarding2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public class ScreenDescriptor {

    public ScreenDescriptor(Integer patchIndex, Map<String, String> qualifiers) {
        Intrinsics.checkNotNull(patchIndex);
        Intrinsics.checkNotNull(qualifiers);

        this.patchIndex = patchIndex;
        this.qualifiers = new HashMap<String, String>(qualifiers);
    }

    public final int patchIndex;
    public final Map<String, String> qualifiers;
}
