/*
 * Reads a target resource id from XML attributes and, once inflation is complete, builds a
 * PriorityRule from that id and the first filter among its direct children. getAction returns that
 * rule and throws if onFinishInflate has not run. Nested action views are not collected.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.PriorityRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikHideActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_hideActionTarget = "ds_target";

    public int targetResId;

    public PriorityRule action;

    public SolleVikHideActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikHideActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikHideActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // The rule exists only after onFinishInflate, so this throws for a view whose inflation
        // has not finished.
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
        // Without a SolleVikFilterView child the rule gets ConstantFilter(true); with several,
        // only the first is used.
        action = new PriorityRule(targetResId, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Null attrs with default style 0 still works, leaving the id at 0 unless the theme
        // supplies it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikHideActionView, defStyleAttr, 0);
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikHideActionView_ds_target, 0);
        // Values are read before recycle because the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

    /**
     * Changes after onFinishInflate do not reach the PriorityRule already built.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
