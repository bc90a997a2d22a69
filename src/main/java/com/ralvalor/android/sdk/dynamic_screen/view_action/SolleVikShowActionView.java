/*
 * Turns a ds_target attribute and a filter drawn from child views into a FallbackRule. Attributes
 * are read at construction, the rule is built in onFinishInflate, and getAction fails with
 * IllegalStateException when it is called before that.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StyleableRes;
import app.screen.rules.FallbackRule;
import app.screen.rules.Rule;

import java.util.List;

@SuppressWarnings("unused")
public class SolleVikShowActionView extends ViewGroup implements SolleVikActionView {

  public static final String ds_showActionTarget = "ds_target";

  @IdRes
  public int targetResId;
  @Nullable
  public FallbackRule action;

  public SolleVikShowActionView(Context context) {
    super(context);
    extractAttributes(context, null, 0);
  }

  public SolleVikShowActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    extractAttributes(context, attrs, 0);
  }

  public SolleVikShowActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    extractAttributes(context, attrs, defStyleAttr);
  }

  private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikShowActionView, defStyleAttr, 0);
    // Defaults to 0 when the attribute is absent.
    targetResId = a.getResourceId(StyleableRes.SolleVikShowActionView_ds_target, 0);
    a.recycle();
  }

  @NonNull
  @Override
  @SuppressWarnings("ConstantConditions")
  public Rule getAction() {
    if (action == null) {
      throw new IllegalStateException("getAction should be called after inflate");
    }
    return action;
  }

  /**
   * Empty, so any children stay unpositioned; within this class they are consulted only for the
   * filter in onFinishInflate.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    List<View> children = SolleVikActionViewUtils.collectChildren(this);
    // Built once per inflation from the current targetResId; later setTargetResId calls do not
    // reach this rule.
    this.action = new FallbackRule(
        targetResId,
        SolleVikActionViewUtils.extractFilter(children)
    );
  }

  public void setTargetResId(int targetResId) {
    this.targetResId = targetResId;
  }
}
