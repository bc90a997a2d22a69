/*
 * Declares, from layout XML, a rule for the bound target view, built as a SwitchRule from the
 * target id, a terms checkbox id and its inverse flag, plus next-action candidates and a filter
 * taken from this view's children. The constructors read those values from styled attributes.
 * onFinishInflate builds the rule once from the fields, and getAction returns it or throws
 * IllegalStateException if inflation has not finished. Setters change the fields but reach the
 * rule only when called before onFinishInflate.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.SwitchRule;

import java.util.List;

/**
 * This actionView allows you to declare that a "RegisterGoogle" action will be
 * made available by the bound view.
 */
public class SolleVikRegisterGoogleActionView extends ViewGroup implements SolleVikActionView {

    public SwitchRule action;
    public int targetResId;
    public int termsAcceptanceCheckboxResId;
    public boolean termsAcceptanceCheckboxInverse;

    public static final String ds_registerGoogleActionTarget = "ds_target";
    public static final String ds_registerGoogleActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_registerGoogleActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";

    public SolleVikRegisterGoogleActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikRegisterGoogleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikRegisterGoogleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Each read defaults to the field's current value. When run from the constructors that value
     * is 0 or false, so an absent attribute leaves the id at 0 and the flag off.
     */
    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikRegisterGoogleActionView,
                defStyleAttr, 0);
        this.targetResId = attributes.getResourceId(
                StyleableRes.SolleVikRegisterGoogleActionView_ds_target, this.targetResId);
        this.termsAcceptanceCheckboxResId = attributes.getResourceId(StyleableRes.SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckbox, this.termsAcceptanceCheckboxResId);
        // For example, ds_termsAcceptanceCheckboxInverse set to true in XML gives true here, while
        // leaving it out keeps the field at false.
        this.termsAcceptanceCheckboxInverse = attributes.getBoolean(StyleableRes.SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckboxInverse, this.termsAcceptanceCheckboxInverse);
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
        // The rule receives the ids and flag in the order target, checkbox, inverse, then
        // candidates and filter from the collected children.
        this.action = new SwitchRule(targetResId, termsAcceptanceCheckboxResId, termsAcceptanceCheckboxInverse,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * As with the other setters, only values set before onFinishInflate reach the built
     * SwitchRule.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    public void setTermsAcceptanceCheckboxInverse(boolean termsAcceptanceCheckboxInverse) {
        this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
    }
}
