/*
 * Reads a target resource id from XML and, after inflation, wraps it with a filter taken from the
 * child views into a DefaultRule that getAction returns. extractAttributes runs in every
 * constructor, onFinishInflate builds the rule, and getAction throws before that point.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import app.resources.StyleableRes;
import app.screen.rules.DefaultRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikReturnToAppActionView extends ViewGroup implements SolleVikActionView {

  public static final String ds_returnToAppActionTarget = "ds_target";

  @IdRes
  public int targetResId;
  @Nullable
  public DefaultRule action;

  public SolleVikReturnToAppActionView(Context context) {
    super(context);
    extractAttributes(context, null, 0);
  }

  public SolleVikReturnToAppActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    extractAttributes(context, attrs, 0);
  }

  public SolleVikReturnToAppActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    extractAttributes(context, attrs, defStyleAttr);
  }

  private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikReturnToAppActionView, defStyleAttr, 0);
    // A missing ds_target attribute yields 0 rather than keeping the field's current value.
    targetResId = a.getResourceId(StyleableRes.SolleVikReturnToAppActionView_ds_target, 0);
    a.recycle();
  }

  @Override
  public Rule getAction() {
    // Null until onFinishInflate runs, which the framework calls only after inflating the view
    // from XML.
    if (action == null) {
      throw new IllegalStateException("getAction should be called after inflate");
    }
    return action;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    List<View> children = SolleVikActionViewUtils.collectChildren(this);
    action = new DefaultRule(targetResId, SolleVikActionViewUtils.extractFilter(children));
  }

  /**
   * Changes the field only; a rule already built keeps the id it was given at inflation.
   */
  public void setTargetResId(@IdRes int targetResId) {
    this.targetResId = targetResId;
  }
}
