/*
 * Rule with a name and an unmodifiable list of child rules, plus its priority and filter.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaggedGroupRule extends BaseRule {

    /**
     * Holds a copy of the rules passed in, so later changes to the caller's list are not seen
     * here, and calls that try to modify children throw UnsupportedOperationException.
     */
    public final List<Rule> children;
    public final String name;

    public TaggedGroupRule(int priority, String name, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNull(rules);
        this.name = name;
        this.children = Collections.unmodifiableList(new ArrayList(rules));
    }
}
