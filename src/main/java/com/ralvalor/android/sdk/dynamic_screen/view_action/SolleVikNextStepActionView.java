/*
 * Declares, from layout XML, a rule that ties a target view resource id to a filter read from this
 * view's children. The constructors read the target id from styled attributes, and onFinishInflate
 * then collects the children and builds a StaticRule, which getAction returns. getAction works
 * only after inflation has finished, and the rule keeps the field values it saw at that moment.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.StaticRule;

import java.util.List;

public class SolleVikNextStepActionView extends ViewGroup implements SolleVikActionView {

    public StaticRule action;
    /**
     * Resource id of the target view; 0 when the ds_target attribute is absent.
     */
    public int targetResId;

    public static final String ds_nextStepActionTarget = "ds_target";
    public SolleVikNextStepActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikNextStepActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikNextStepActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikNextStepActionView,
                defStyleAttr, 0);
        this.targetResId = attributes.getResourceId(
                StyleableRes.SolleVikNextStepActionView_ds_target, 0);
        attributes.recycle();
    }

    @Override
    public void onLayout(boolean c, int i, int i1, int i2, int i3) {
        // children are not laid out
    }

    @Override
    public Rule getAction() {
        // action is first set in onFinishInflate, so a call before inflation ends fails here
        // rather than returning null.
        if(this.action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return this.action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        this.action = new StaticRule(targetResId, SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * Only affects the rule if called before onFinishInflate, since the StaticRule is built once
     * from the value held then.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
