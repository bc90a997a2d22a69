/*
 * Rule that carries a count and a boolean flag along with its priority, filter and child rules.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwitchRule extends BaseRule {

    public final int count;
    public final boolean flag;

    /**
     * Count and flag are fixed once built and take any value; a null rules list fails with an
     * exception.
     */
    public SwitchRule(int priority, int count, boolean flag, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(rules);
        this.count = count;
        this.flag = flag;
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
