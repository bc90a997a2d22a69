package app.filter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A filter based on the value of a piece of state.
 */
final public class PropertyFilter extends Filter {

    /**
     * Enumeration of possible state predicates which can be used with a {@code PropertyFilter}
     */
    public enum Expectation {
        /**
         * TRUE and FALSE are compared with the resolved state. An unknown key counts as false, so
         * it matches FALSE.
         */
        TRUE,
        FALSE,
        /** Given state value may be either false or true */
        ANY
    }

    /**
     * The property key which indicates this filter's state key.
     *
     * <p>
     *     When this filter {@link Expectation#ANY matches anything}, then the underlying key is not used.
     * </p>
     */
    public final String key;
    public final Expectation expected;

    public PropertyFilter(String key, Expectation expected) {
        Intrinsics.checkNotNull(key);
        Intrinsics.checkNotNull(expected);

        this.key = key;
        this.expected = expected;
    }
}
