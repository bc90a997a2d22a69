package app.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Filter which composes multiple filters with a logical or, i.e. matching iff at least one 'matches'.
 */
public final class OrFilter extends Filter {

    /**
     * List of filters to be matched with a logical OR
     */
    public final List<Filter> filters;

    /**
     * Construct an OrFilter from a list of other filters.
     *
     * <p>
     * The given list is copied into an unmodifiable list.
     * </p>
     *
     * @param filters the filters from which the current filter is composed
     */
    public OrFilter(List<Filter> filters) {
        Intrinsics.checkNotNull(filters);
        // Copying means later changes to the caller's list do not affect this filter. An empty
        // list always evaluates false.
        this.filters = Collections.unmodifiableList(new ArrayList<Filter>(filters));
    }
}
