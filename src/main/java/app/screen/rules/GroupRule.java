/*
 * Rule with a name along with its priority, filter and child rules.
 */
package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupRule extends BaseRule {

    public final String name;

    /**
     * The name is checked before rules, so a null name is reported first even when rules is also
     * null.
     */
    public GroupRule(int priority, String name, List<Rule> rules, Filter filter) {
        super(priority, filter);
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNull(rules);
        this.name = name;
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
