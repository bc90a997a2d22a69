/*
 * Reads a target resource id and a screen name string from XML attributes and, on finishing
 * inflation, builds a TaggedRule from them and the first filter among its direct children. Nested
 * action views are not collected. getAction returns the rule and throws if onFinishInflate has not
 * run yet, so the view must be inflated before its action is requested.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.TaggedRule;

import java.util.List;

public class SolleVikNavigateActionView  extends ViewGroup implements SolleVikActionView {

    public static final String ds_navigateActionTarget = "ds_target";

    public static final String ds_navigateActionScreenName = "ds_navigateActionScreenName";

    public String screenName;

    public int targetResId;

    public TaggedRule action;

    public SolleVikNavigateActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikNavigateActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikNavigateActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // Null until onFinishInflate, so a premature call throws instead of returning null.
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
        // screenName is passed as is and may be null if neither the attribute nor setScreenName
        // supplied it.
        action = new TaggedRule(targetResId, screenName, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    /**
     * Children get no layout from this group; they are read only in onFinishInflate.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikNavigateActionView, defStyleAttr, 0);
        // Defaults to 0 when the attribute is absent and the theme supplies none.
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikNavigateActionView_ds_target, 0);
        // getString returns null for an absent attribute; no fallback name is substituted.
        screenName = typedArray.getString(StyleableRes.SolleVikNavigateActionView_ds_navigateActionScreenName);
        // Both values are copied into fields before recycle, after which the TypedArray must not
        // be read.
        typedArray.recycle();
    }

    /**
     * Affects the rule only when called before onFinishInflate; the TaggedRule keeps the earlier
     * reference.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Affects the rule only when called before onFinishInflate, which copies the id.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
