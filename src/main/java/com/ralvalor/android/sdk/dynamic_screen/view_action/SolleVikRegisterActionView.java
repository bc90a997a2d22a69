/*
 * Declares, from layout XML, a registration rule built as a RangeRule. It takes resource ids for a
 * target, an email field, a password field and a terms checkbox, an inverse flag for that
 * checkbox, and next-action candidates and a filter taken from this view's children. The
 * constructors read all five values from styled attributes. The setters can replace them, but only
 * before onFinishInflate, which builds the rule once. getAction returns that rule and throws until
 * inflation has finished.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.RangeRule;

import java.util.List;

/**
 * This actionView allows you to declare that a "Register" action will be
 * made available by the bound view.
 */
public class SolleVikRegisterActionView extends ViewGroup implements SolleVikActionView {

    public RangeRule action;
    public int targetResId;
    public int emailResId;
    public int passwordResId;
    public int termsAcceptanceCheckboxResId;
    /**
     * Passed to the rule next to the checkbox id; false unless set in XML or through the setter.
     */
    public boolean termsAcceptanceCheckboxInverse;

    public static final String ds_registerActionTarget = "ds_target";
    public static final String ds_registerActionEmail = "ds_registerActionEmail";
    public static final String ds_registerActionPassword = "ds_registerActionPassword";
    public static final String ds_registerActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_registerActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";

    public SolleVikRegisterActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikRegisterActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikRegisterActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Each read falls back to the field's current value, which during construction is still the
     * Java default of 0 or false, so a missing attribute gives the same result as a literal
     * default would.
     */
    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikRegisterActionView,
                defStyleAttr, 0);
        this.targetResId = attributes.getResourceId(
                StyleableRes.SolleVikRegisterActionView_ds_target, this.targetResId);
        this.emailResId = attributes.getResourceId(StyleableRes.SolleVikRegisterActionView_ds_registerActionEmail, this.emailResId);
        this.passwordResId = attributes.getResourceId(StyleableRes.SolleVikRegisterActionView_ds_registerActionPassword, this.passwordResId);
        this.termsAcceptanceCheckboxResId = attributes.getResourceId(StyleableRes.SolleVikRegisterActionView_ds_termsAcceptanceCheckbox, this.termsAcceptanceCheckboxResId);
        this.termsAcceptanceCheckboxInverse = attributes.getBoolean(StyleableRes.SolleVikRegisterActionView_ds_termsAcceptanceCheckboxInverse, this.termsAcceptanceCheckboxInverse);
        // Recycling hands the TypedArray back to the framework, so it must come after the last
        // read.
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
        // Fields go to the RangeRule in a fixed order: target, email, password, checkbox id,
        // inverse flag, then candidates and filter, both derived from the same collected child
        // list.
        this.action = new RangeRule(targetResId, emailResId, passwordResId, termsAcceptanceCheckboxResId, termsAcceptanceCheckboxInverse,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Unlike its field, this setter drops the ResId suffix; it still takes a resource id, not
     * email text.
     */
    public void setEmail(int emailResId) {
        this.emailResId = emailResId;
    }

    public void setPassword(int passwordResId) {
        this.passwordResId = passwordResId;
    }

    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    public void setTermsAcceptanceCheckboxInverse(boolean termsAcceptanceCheckboxInverse) {
        this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
    }
}
