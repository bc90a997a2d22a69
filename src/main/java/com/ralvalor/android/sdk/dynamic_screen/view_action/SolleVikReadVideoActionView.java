/*
 * Declares, from layout XML, a rule for the bound target view, built as a BasicRule from the
 * target id and a filter taken from this view's children. The constructors read the target id,
 * passing on defStyleAttr when it is given and 0 otherwise. onFinishInflate then collects the
 * children and creates the rule, which getAction returns. Calling getAction before inflation has
 * finished throws IllegalStateException.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.BasicRule;
import app.screen.rules.Rule;

import java.util.List;

/**
 * This actionView allows you to declare that a "Read Video" action will be
 * made available by the bound view.
 */
public class SolleVikReadVideoActionView extends ViewGroup implements SolleVikActionView {

    public BasicRule action;
    public int targetResId;

    public static final String ds_readVideoActionTarget = "ds_target";

    public SolleVikReadVideoActionView(Context context) {
        super(context);
        // With null attrs there is no XML value, so this path relies on setTargetResId before
        // onFinishInflate to give the rule a target.
        extractAttributes(context, null, 0);
    }

    public SolleVikReadVideoActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikReadVideoActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikReadVideoActionView,
                defStyleAttr, 0);
        this.targetResId = attributes.getResourceId(
                StyleableRes.SolleVikReadVideoActionView_ds_target, 0);
        attributes.recycle();
    }

    @Override
    public void onLayout(boolean c, int i, int i1, int i2, int i3) {
        //not layouted
    }

    @Override
    public Rule getAction() {
        if(this.action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return this.action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        // Children are collected before the filter is extracted; this class passes no next-action
        // candidates, unlike the register views.
        this.action = new BasicRule(targetResId, SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
