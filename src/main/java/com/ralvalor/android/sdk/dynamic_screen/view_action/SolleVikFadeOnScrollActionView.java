/*
 * Reads a target resource id from XML attributes and, after inflation, pairs it with the first
 * filter among its direct children in a FilterRule that getAction returns. Nested action views are
 * ignored, so only the target and the filter reach the rule. Call order is constructor, then
 * onFinishInflate, then getAction; earlier calls to getAction throw.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.FilterRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikFadeOnScrollActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_fadeOnScrollActionTarget = "ds_target";

    public int targetResId;

    public FilterRule action;

    public SolleVikFadeOnScrollActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikFadeOnScrollActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikFadeOnScrollActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // Null until onFinishInflate assigns the rule, so a premature call fails loudly instead of
        // returning null.
        if (action != null) {
            return action;
        } else {
            throw new IllegalStateException("getAction should be called after inflate");
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> viewChildren = SolleVikActionViewUtils.collectChildren(this);
        // Only the first SolleVikFilterView child counts; with no such child the filter is
        // ConstantFilter(true).
        action = new FilterRule(targetResId, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    /**
     * Children get no layout from this group; they are read only in onFinishInflate.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikFadeOnScrollActionView, defStyleAttr, 0);
        // Defaults to 0 when the attribute is absent and the theme supplies none.
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikFadeOnScrollActionView_ds_target, 0);
        typedArray.recycle();
    }

    /**
     * Must be called before onFinishInflate to affect the rule, since the rule copies the id at
     * construction.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
