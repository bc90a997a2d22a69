/*
 * Reads a target resource id and a sku string from XML attributes, and once inflated combines them
 * with its direct children's filter and nested action rules into a GroupRule. The constructors
 * fill the fields through extractAttrs, and onFinishInflate snapshots them into the rule.
 * getAction works only after that, and later field changes do not reach the rule.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.GroupRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikBuyActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_buyActionTarget = "ds_target";

    public static final String ds_buyActionSku = "ds_buyActionSku";

    public String sku;

    public int targetResId;

    public GroupRule action;

    public SolleVikBuyActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikBuyActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikBuyActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // action stays null until onFinishInflate runs, so calling this earlier throws.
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
        // The inflater finishes children before their parent, so nested action views already hold
        // their rules and their getAction calls succeed here.
        List<Rule> nextActionCandidates = SolleVikActionViewUtils.extractNextActionCandidates(viewChildren);
        action = new GroupRule(targetResId, sku, nextActionCandidates, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // With null attrs and no default style, the id falls back to 0 and sku to null unless the
        // theme supplies them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikBuyActionView, defStyleAttr, 0);
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikBuyActionView_ds_target, 0);
        sku = typedArray.getString(StyleableRes.SolleVikBuyActionView_ds_buyActionSku);
        // The TypedArray must not be read after recycle, so both values are copied into fields
        // first.
        typedArray.recycle();
    }

    /**
     * Takes effect only before onFinishInflate; the GroupRule keeps the sku it was built with.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
