package app.screen.rules;

import app.filter.Filter;

import g.e.b.e.x.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps priority and filter through BaseRule; only its type distinguishes it from its sibling
 * classes.
 */
public class ChildrenRule extends BaseRule {
    public ChildrenRule(int priority, List<Rule> rules, Filter filter) {
        super(priority, filter);
        w.o(rules);
        Collections.unmodifiableList(new ArrayList(rules));
    }
}
