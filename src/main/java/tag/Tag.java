/*
 * Wraps a non-null bundle id string as an immutable value.
 */
package tag;

import kotlin.jvm.internal.Intrinsics;

public class Tag {
    public final String value;

    public Tag(String bundleId) {
        Intrinsics.checkNotNull(bundleId);
        value = bundleId;
    }
}
