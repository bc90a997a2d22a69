/*
 * Reads a target resource id and a sku string from XML attributes, then on finishing inflation
 * builds a LabelledRule from them and the first filter among its direct children. Nested action
 * views are not collected. The constructors must run extractAttrs and the inflater must call
 * onFinishInflate before getAction, which otherwise throws.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.LabelledRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikInjectBillingTextActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_injectBillingTextTarget = "ds_target";

    public static final String ds_injectBillingTextSku = "ds_injectBillingTextSku";

    public String sku;

    public int targetResId;

    public LabelledRule action;

    public SolleVikInjectBillingTextActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikInjectBillingTextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikInjectBillingTextActionView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // sku may be null here if the attribute was absent and setSku was not called; it is passed
        // on as is.
        action = new LabelledRule(targetResId, sku, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // With null attrs and default style 0, the values come only from the theme, if it defines
        // them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikInjectBillingTextActionView, defStyleAttr, 0);
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikInjectBillingTextActionView_ds_target, 0);
        // getString gives null for an absent attribute, unlike getResourceId, which falls back to
        // 0.
        sku = typedArray.getString(StyleableRes.SolleVikInjectBillingTextActionView_ds_injectBillingTextSku);
        // Both values were copied before recycle, which makes the TypedArray unusable.
        typedArray.recycle();
    }

    /**
     * Only effective before onFinishInflate; the LabelledRule keeps the reference it was given.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Only effective before onFinishInflate, since the id is copied into the rule.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
