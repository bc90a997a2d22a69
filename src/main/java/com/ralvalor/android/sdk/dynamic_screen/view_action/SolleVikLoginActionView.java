/*
 * Reads three resource ids from XML attributes: target, email and password. Once inflated, it
 * combines them with its direct children's nested action rules and filter into a CountedRule. The
 * fields are set by extractAttrs or the setters, and onFinishInflate snapshots them. getAction
 * returns that rule and throws until onFinishInflate has run.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.CountedRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikLoginActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_loginActionTarget = "ds_target";

    public static final String ds_loginActionEmail = "ds_loginActionEmail";

    public static final String ds_loginActionPassword = "ds_loginActionPassword";

    public int emailResId;

    public int passwordResId;

    public int targetResId;

    public CountedRule action;

    public SolleVikLoginActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikLoginActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikLoginActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public Rule getAction() {
        // Null before onFinishInflate, so calling this during construction or before inflation
        // completes throws.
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
        // Child order is kept, and children finish inflating before this parent, so each nested
        // getAction returns its rule.
        List<Rule> nextActionCandidates = SolleVikActionViewUtils.extractNextActionCandidates(viewChildren);
        // All three ids are copied as ints, so setters called after this line do not change the
        // rule.
        action = new CountedRule(targetResId, emailResId, passwordResId, nextActionCandidates, SolleVikActionViewUtils.extractFilter(viewChildren));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Do nothing
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikLoginActionView, defStyleAttr, 0);
        targetResId = typedArray.getResourceId(StyleableRes.SolleVikLoginActionView_ds_target, 0);
        // Each id defaults to 0 when its attribute is absent; these are resource ids, not text.
        emailResId = typedArray.getResourceId(StyleableRes.SolleVikLoginActionView_ds_loginActionEmail, 0);
        passwordResId = typedArray.getResourceId(StyleableRes.SolleVikLoginActionView_ds_loginActionPassword, 0);
        // Must follow the last read, since a recycled TypedArray must not be used.
        typedArray.recycle();
    }

    /**
     * Stores a resource id despite the name; it reaches the rule only if set before
     * onFinishInflate.
     */
    public void setEmail(int emailResId) {
        this.emailResId = emailResId;
    }

    /**
     * Like setEmail, this stores a resource id and must be called before onFinishInflate to
     * matter.
     */
    public void setPassword(int passwordResId) {
        this.passwordResId = passwordResId;
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
