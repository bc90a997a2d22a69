/*
 * Declares, from layout XML, a rule that pairs a target view with a URL string, built as a
 * TaggedGroupRule together with next-action candidates and a filter taken from this view's
 * children. Every constructor goes through init, which turns off drawing and reads the target id
 * and URL from styled attributes. onFinishInflate builds the rule once from those fields, and
 * getAction returns it, throwing until inflation has finished.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableRes;
import app.screen.rules.Rule;
import app.screen.rules.TaggedGroupRule;

import java.util.List;

/**
 * This actionView allows you to declare that a "OpenUrl" action will be
 * made available by the bound view.
 */
public class SolleVikOpenUrlActionView extends ViewGroup implements SolleVikActionView {

    public TaggedGroupRule action;
    public int targetResId;
    /**
     * Null when the ds_openUrlActionUrl attribute is not set, since TypedArray.getString returns
     * null for a missing value; it is passed to the rule as is.
     */
    public String url;

    public static final String ds_openUrlActionTarget = "ds_target";
    public static final String ds_openUrlActionUrl = "ds_openUrlActionUrl";

    public SolleVikOpenUrlActionView(Context context) {
        super(context);
        init(context, null);
    }

    public SolleVikOpenUrlActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SolleVikOpenUrlActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void extractAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikOpenUrlActionView, 0, 0);
        try {
            this.targetResId = typedArray.getResourceId(StyleableRes.SolleVikOpenUrlActionView_ds_target, 0);
            this.url = typedArray.getString(StyleableRes.SolleVikOpenUrlActionView_ds_openUrlActionUrl);
        } finally {
            typedArray.recycle();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // The view has nothing to draw, so the framework can skip its onDraw.
        setWillNotDraw(true);
        extractAttrs(context, attrs);
    }

    @Override
    public void onLayout(boolean c, int i, int i1, int i2, int i3) {
        //not layouted
    }

    @Override
    public Rule getAction() {
        if(this.action == null) {
            throw new IllegalStateException("get Action should be called after inflate");
        }
        return this.action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        this.action = new TaggedGroupRule(targetResId, url,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Must run before onFinishInflate to reach the rule, which receives the reference held at that
     * time.
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
