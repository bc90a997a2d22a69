/*
 * Once inflated, this non-drawing ViewGroup asks ViewFilters.collectChildFilters for its
 * children's filters and wraps them in one AndFilter, which getFilter then returns. The filter is
 * built only in onFinishInflate, so getFilter throws until inflation has finished, and a group
 * created in code without inflation never gets one. Children receive no layout from this group.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.filter.AndFilter;
import app.filter.Filter;
import lib.support.widget.view.util.ViewFilters;

import java.util.List;

public class SolleVikAndFilterView extends ViewGroup implements SolleVikFilterView {

    /**
     * Null until onFinishInflate; each call of that method replaces it with a new AndFilter over
     * the children present at that moment.
     */
    public AndFilter andFilter;

    @SuppressWarnings("WeakerAccess")
    public SolleVikAndFilterView(Context context) {
        super(context);
        initialize();
    }

    @SuppressWarnings("WeakerAccess")
    public SolleVikAndFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @SuppressWarnings("WeakerAccess")
    public SolleVikAndFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public SolleVikAndFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // The view has no drawing of its own, so the framework may skip onDraw for this group.
        setWillNotDraw(true);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // - SolleVikFilterView / View Impl
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public AndFilter getFilter() {
        if (andFilter == null) {
            throw new IllegalStateException("Cannot provide filter until inflate is finished.");
        }
        return andFilter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Combine the filters of the child views
        List<Filter> filters = ViewFilters.collectChildFilters(this);
        andFilter = new AndFilter(filters);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // no-op
    }
}
