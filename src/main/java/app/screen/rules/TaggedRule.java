/*
 * Rule tagged with a string, along with its priority and filter.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

public class TaggedRule extends BaseRule {

    public final String tag;

    /**
     * A null tag fails with an exception after BaseRule has checked the filter.
     */
    public TaggedRule(int priority, String tag, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(tag);
        this.tag = tag;
    }
}
