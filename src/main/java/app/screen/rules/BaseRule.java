package app.screen.rules;

import app.filter.Filter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation of {@link Rule} that holds the common priority and filter.
 */
public abstract class BaseRule implements Rule {

    public final int priority;
    public final Filter filter;

    /**
     * Any int priority is accepted as given, including negative values.
     */
    public BaseRule(int priority, Filter filter) {
        Intrinsics.checkNotNull(filter);
        this.priority = priority;
        this.filter = filter;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
