package tag;

import g.e.b.e.x.w;

/**
 * Immutable holder of one id string, set once at construction.
 */
public class Tag {
    public final String value;

    public Tag(String bundleId) {
        w.o(bundleId);
        value = bundleId;
    }
}
