package app.screen.rules;

import app.filter.Filter;

import g.e.b.e.x.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaggedGroupRule extends BaseRule {

    public final List<Rule> children;
    public final String name;

    public TaggedGroupRule(int priority, String name, List<Rule> rules, Filter filter) {
        super(priority, filter);
        w.o(name);
        w.o(rules);
        this.name = name;
        // children is an unmodifiable copy, so changes to the passed list do not show, and add or
        // remove calls on it throw UnsupportedOperationException.
        this.children = Collections.unmodifiableList(new ArrayList(rules));
    }
}
