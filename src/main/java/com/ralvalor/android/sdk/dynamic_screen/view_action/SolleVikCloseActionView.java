/*
 * Reads a target resource id from XML attributes and, once inflated, wraps it with the first
 * filter found among its direct children in a TypedRule that getAction returns. Nested action
 * views are not collected into this rule. getAction throws until onFinishInflate has built the
 * rule.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.TypedRule;

import java.util.List;

public class SolleVikCloseActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_closeActionTarget = "ds_target";

    public int targetResId;

    public TypedRule action;

    public SolleVikCloseActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikCloseActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikCloseActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // Null here means onFinishInflate has not run yet.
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
        // Direct children matter only for their filter; without a SolleVikFilterView child the
        // rule gets ConstantFilter(true).
        action = new TypedRule(targetResId, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    /**
     * Children therefore get no layout from this group; they are read only in onFinishInflate.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikCloseActionView, defStyleAttr, 0);
        // A missing attribute gives 0, which the rule then receives unchanged as its target.
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikCloseActionView_ds_target, 0);
        typedArray.recycle();
    }

    /**
     * Has no effect on a rule that onFinishInflate has already built, because the int was copied
     * into it.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
