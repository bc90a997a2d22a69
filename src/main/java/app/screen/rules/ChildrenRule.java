/*
 * Rule built from a priority, a filter and a list of child rules.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChildrenRule extends BaseRule {
    /**
     * Fails with an exception if rules is null, after BaseRule has checked the filter.
     */
    public ChildrenRule(int priority, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(rules);
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
