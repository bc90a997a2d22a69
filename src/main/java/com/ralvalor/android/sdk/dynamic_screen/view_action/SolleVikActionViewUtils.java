/*
 * Static helpers that the action views call from onFinishInflate to read their direct children.
 * They copy the children in order, pick one filter from them and gather the rules of any nested
 * action views.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.view.View;
import android.view.ViewGroup;

import app.filter.ConstantFilter;
import app.filter.Filter;
import app.screen.rules.Rule;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikFilterView;

import java.util.ArrayList;
import java.util.List;

public final class SolleVikActionViewUtils {

    public static final String ds_target = "ds_target";

    /**
     * Copies only direct children, in index order, without descending into nested groups; an empty
     * group gives an empty list.
     */
    public static List<View> collectChildren(ViewGroup viewGroup) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            children.add(child);
        }
        return children;
    }

    /**
     * Returns the filter of the first SolleVikFilterView in the list and ignores any later ones;
     * with none, or an empty list, it falls back to ConstantFilter(true). For [TextView, filter A,
     * filter B] it returns A's filter.
     */
    public static Filter extractFilter(List<View> views) {
        for (View view : views) {
            if (view instanceof SolleVikFilterView) {
                return ((SolleVikFilterView) view).getFilter();
            }
        }
        return new ConstantFilter(true);
    }

    /**
     * Keeps child order; each child's getAction throws unless that child has already finished
     * inflating.
     */
    public static List<Rule> extractNextActionCandidates(List<View> views) {
        List<Rule> actions = new ArrayList<>();
        for (View view : views) {
            if (view instanceof SolleVikActionView) {
                actions.add(((SolleVikActionView) view).getAction());
            }
        }
        return actions;
    }

    public static final String ds_termsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_termsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";
}
