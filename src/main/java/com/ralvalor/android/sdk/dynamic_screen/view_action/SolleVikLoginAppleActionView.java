/*
 * Reads a target resource id from XML attributes and, after inflation, builds a ChildrenRule from
 * it, the rules of its direct child action views and the first filter among its direct children.
 * getAction returns the rule and throws until onFinishInflate has run. Only direct children are
 * inspected, so action views nested deeper are not seen.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.ChildrenRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikLoginAppleActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_loginActionTarget = "ds_target";

    public int targetResId;

    public ChildrenRule action;

    public SolleVikLoginAppleActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikLoginAppleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikLoginAppleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // Null until onFinishInflate assigns the rule.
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
        // The list is empty, not null, when no direct child is an action view.
        List<Rule> nextActionCandidates = SolleVikActionViewUtils.extractNextActionCandidates(viewChildren);
        // The filter falls back to ConstantFilter(true) when no SolleVikFilterView child exists.
        action = new ChildrenRule(targetResId, nextActionCandidates, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikLoginAppleActionView, defStyleAttr, 0);
        // Defaults to 0 when the attribute is absent and the theme supplies none.
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikLoginAppleActionView_ds_target, 0);
        typedArray.recycle();
    }

    /**
     * Has an effect only before onFinishInflate copies the id into the ChildrenRule.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
