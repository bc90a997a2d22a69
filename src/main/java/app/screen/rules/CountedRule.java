/*
 * Rule that carries a count and a limit along with its priority, filter and child rules.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountedRule extends BaseRule {

    public final int count;
    /**
     * Unlike count, limit is not final and can change after construction.
     */
    public int limit;

    /**
     * A null rules list fails with an exception.
     */
    public CountedRule(int priority, int count, int limit, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(rules);
        this.count = count;
        this.limit = limit;
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
