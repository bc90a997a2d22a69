package app.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Filter which composes multiple filters with a logical and, i.e. matching iff all of them match.
 */
public final class AndFilter extends Filter {

    /**
     * List of filters to be matched with a logical AND
     */
    public final List<Filter> filters;

    /**
     * Construct an AndFilter from a list of other filters.
     *
     * <p>
     * The given list is copied into an unmodifiable list.
     * </p>
     *
     * @param filters the filters from which the current filter is composed
     */
    public AndFilter(List<Filter> filters) {
        Intrinsics.checkNotNull(filters);
        // Copying means later changes to the caller's list do not affect this filter. An empty
        // list always evaluates true.
        this.filters = Collections.unmodifiableList(new ArrayList<Filter>(filters));
    }
}
