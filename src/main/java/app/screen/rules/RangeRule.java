/*
 * Rule that describes a numeric range by minimum, maximum and step, with an enabled switch,
 * priority, filter and child rules.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RangeRule extends BaseRule {

    public final int minValue;
    /**
     * maxValue is the only field here that is not final.
     */
    public int maxValue;
    public final int stepSize;
    public final boolean enabled;

    /**
     * Nothing checks that minValue is at most maxValue or what sign stepSize has; only null rules
     * are rejected.
     */
    public RangeRule(int priority, int minValue, int maxValue, int stepSize, boolean enabled, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(rules);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.enabled = enabled;
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
