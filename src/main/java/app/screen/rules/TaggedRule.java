package app.screen.rules;

import app.filter.Filter;

import g.e.b.e.x.w;

/**
 * The tag is fixed at construction and read through its public field.
 */
public class TaggedRule extends BaseRule {

    public final String tag;

    public TaggedRule(int priority, String tag, Filter filter) {
        super(priority, filter);
        w.o(tag);
        this.tag = tag;
    }
}
