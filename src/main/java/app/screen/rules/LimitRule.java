/*
 * Rule that carries a count, a limit and a flag, all final, plus its priority, filter and child
 * rules.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LimitRule extends BaseRule {

    public final int count;
    public final int limit;
    public final boolean flag;

    /**
     * Only a null rules list is rejected; count, limit and flag take any value, with no range
     * checks.
     */
    public LimitRule(int priority, int count, int limit, boolean flag, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(rules);
        this.count = count;
        this.limit = limit;
        this.flag = flag;
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
