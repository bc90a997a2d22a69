/*
 * Declares, from layout XML, a rule for the bound target view, built as a GroupedRule from the
 * target id plus next-action candidates and a filter taken from this view's children. The
 * constructors read the target id through extractAttrs. onFinishInflate collects the children once
 * and derives both lists from that same list. getAction hands out the result and throws until
 * inflation has finished.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.GroupedRule;
import app.screen.rules.Rule;

import java.util.List;

/**
 * This actionView allows you to declare that a "Offer Premium Pass" action will be
 * made available by the bound view.
 */
public class SolleVikOfferPremiumPassActionView extends ViewGroup implements SolleVikActionView {

    public GroupedRule action;
    public int targetResId;

    public static final String ds_offerPremiumPassActionTarget = "ds_target";

    public SolleVikOfferPremiumPassActionView(Context context) {
        super(context);
        extractAttrs(context, null);
    }

    public SolleVikOfferPremiumPassActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs);
    }

    public SolleVikOfferPremiumPassActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs);
    }

    private void extractAttrs(Context context, AttributeSet attrs) {
        // Both style arguments are 0, so the defStyleAttr given to the three-argument constructor
        // does not influence the value read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikOfferPremiumPassActionView, 0, 0);
        // The finally block recycles the TypedArray even if reading the id throws.
        try {
            this.targetResId = typedArray.getResourceId(StyleableRes.SolleVikOfferPremiumPassActionView_ds_target, 0);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onLayout(boolean c, int i, int i1, int i2, int i3) {
        //not layouted
    }

    @Override
    public Rule getAction() {
        if(this.action == null) {
            throw new IllegalStateException("getAction should be called after inflate.");
        }
        return this.action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        this.action = new GroupedRule(targetResId, SolleVikActionViewUtils.extractNextActionCandidates(children), SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * The GroupedRule captures targetResId in onFinishInflate, so a later call leaves the built
     * rule unchanged.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
