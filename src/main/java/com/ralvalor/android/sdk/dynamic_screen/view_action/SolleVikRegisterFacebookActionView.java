/*
 * Declares, from layout XML, a rule for the bound target view, built as a ToggleRule from the
 * target id, a terms checkbox id and its inverse flag, plus next-action candidates and a filter
 * taken from this view's children. Each constructor reads those values from styled attributes
 * right after calling super. onFinishInflate then builds the rule once from the fields, and
 * getAction returns it. getAction throws until inflation has finished, and setters matter only
 * before that point.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.ToggleRule;

import java.util.List;

/**
 * This actionView allows you to declare that a "RegisterFacebook" action will be
 * made available by the bound view.
 */
public class SolleVikRegisterFacebookActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Null until onFinishInflate runs; getAction relies on that to detect an early call.
     */
    public ToggleRule action;
    public int targetResId;
    public int termsAcceptanceCheckboxResId;
    public boolean termsAcceptanceCheckboxInverse;

    public static final String ds_registerFacebookActionTarget = "ds_target";
    public static final String ds_registerFacebookActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_registerFacebookActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";

    public SolleVikRegisterFacebookActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikRegisterFacebookActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikRegisterFacebookActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Called from every constructor after super, so the fields are filled before the framework
     * calls onFinishInflate on this view.
     */
    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikRegisterFacebookActionView,
                defStyleAttr, 0);
        this.targetResId = attributes.getResourceId(
                StyleableRes.SolleVikRegisterFacebookActionView_ds_target, 0);
        this.termsAcceptanceCheckboxResId = attributes.getResourceId(StyleableRes.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckbox, 0);
        this.termsAcceptanceCheckboxInverse = attributes.getBoolean(StyleableRes.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckboxInverse, false);
        attributes.recycle();
    }

    @Override
    public void onLayout(boolean c, int i, int i1, int i2, int i3) {
        // children are not laid out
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
        // Both lists come from one traversal of the children, so candidates and filter see the
        // same child set.
        this.action = new ToggleRule(targetResId, termsAcceptanceCheckboxResId, termsAcceptanceCheckboxInverse,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    /**
     * Affects the ToggleRule only if called before onFinishInflate; the rule holds the boolean
     * passed at construction.
     */
    public void setTermsAcceptanceCheckboxInverse(boolean termsAcceptanceCheckboxInverse) {
        this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
    }
}
