/*
 * Reads a target resource id from XML attributes and, after inflation, builds a CompositeRule from
 * it, the rules of its direct child action views and the first filter among those children.
 * getAction returns that rule and throws until onFinishInflate has run. Deeper descendants are not
 * examined.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.CompositeRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikLoginGoogleActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_loginActionTarget = "ds_target";

    /**
     * Initialised before the constructor body runs, so extractAttrs sees 0 here and uses it as the
     * fallback.
     */
    public int targetResId = 0;

    public CompositeRule action;

    public SolleVikLoginGoogleActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikLoginGoogleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikLoginGoogleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Child order is preserved; an empty list results when no direct child is an action view.
        List<Rule> nextActionCandidates = SolleVikActionViewUtils.extractNextActionCandidates(viewChildren);
        // A missing SolleVikFilterView child yields ConstantFilter(true).
        action = new CompositeRule(targetResId, nextActionCandidates, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikLoginGoogleActionView, defStyleAttr, 0);
        // Passing the field as the default is equivalent to 0 at this point, because Java runs
        // field initialisers after super returns and before the rest of the constructor.
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikLoginGoogleActionView_ds_target, targetResId);
        typedArray.recycle();
    }

    /**
     * Effective only before onFinishInflate, since the rule copies the id.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
