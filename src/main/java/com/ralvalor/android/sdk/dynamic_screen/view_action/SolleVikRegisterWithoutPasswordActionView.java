/*
 * Reads register-without-password settings from XML attributes and, once inflation completes,
 * packs them with data collected from child views into a LimitRule that getAction returns. The
 * constructors fill the resource-id and boolean fields through extractAttrs, and onFinishInflate
 * then builds the rule from those fields. Calls must come in that order: getAction throws until
 * onFinishInflate has run, and the setters change only the fields, not a rule already built.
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
import app.screen.rules.LimitRule;
import app.screen.rules.Rule;

import java.util.List;

public class SolleVikRegisterWithoutPasswordActionView extends ViewGroup implements SolleVikActionView {

  /**
   * Attribute names as strings; the target name is the same "ds_target" string used by the other
   * action views.
   */
  public static final String ds_registerWithoutPasswordActionEmail = "ds_registerWithoutPasswordActionEmail";
  public static final String ds_registerWithoutPasswordActionTarget = "ds_target";
  public static final String ds_registerWithoutPasswordActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
  public static final String ds_registerWithoutPasswordActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";

  @IdRes
  public int emailResId;
  public boolean termsAcceptanceCheckboxInverse;
  @IdRes
  public int termsAcceptanceCheckboxResId;
  @IdRes
  public int targetResId;
  @Nullable
  public LimitRule action;

  public SolleVikRegisterWithoutPasswordActionView(Context context) {
    super(context);
    extractAttrs(context, null, 0);
  }

  public SolleVikRegisterWithoutPasswordActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    extractAttrs(context, attrs, 0);
  }

  public SolleVikRegisterWithoutPasswordActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    extractAttrs(context, attrs, defStyleAttr);
  }

  /**
   * Each read falls back to the field's current value, which is still 0 or false during
   * construction, so an absent attribute leaves an id at 0 and the inverse flag false.
   */
  private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikRegisterWithoutPasswordActionView, defStyleAttr, 0);
    targetResId = a.getResourceId(StyleableRes.SolleVikRegisterWithoutPasswordActionView_ds_target, targetResId);
    emailResId = a.getResourceId(
        StyleableRes.SolleVikRegisterWithoutPasswordActionView_ds_registerWithoutPasswordActionEmail,
        emailResId);
    termsAcceptanceCheckboxResId = a.getResourceId(
        StyleableRes.SolleVikRegisterWithoutPasswordActionView_ds_termsAcceptanceCheckbox,
        termsAcceptanceCheckboxResId);
    termsAcceptanceCheckboxInverse = a.getBoolean(
        StyleableRes.SolleVikRegisterWithoutPasswordActionView_ds_termsAcceptanceCheckboxInverse,
        termsAcceptanceCheckboxInverse);
    // Returns the TypedArray to the framework pool; it must not be read after this call.
    a.recycle();
  }

  @NonNull
  @Override
  @SuppressWarnings("ConstantConditions")
  public Rule getAction() {
    // A view built in code and never inflated from XML does not get onFinishInflate, so action
    // stays null here unless it is assigned directly.
    if (action == null) {
      throw new IllegalStateException("getAction should be called after inflate");
    }
    return action;
  }

  /**
   * Left empty, so child views are never given positions by this group.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {

  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    List<View> children = SolleVikActionViewUtils.collectChildren(this);
    // The rule takes the field values as they are at this moment; for example, a setTargetResId
    // call made after inflation leaves the rule's target unchanged.
    action = new LimitRule(
        targetResId,
        emailResId,
        termsAcceptanceCheckboxResId,
        termsAcceptanceCheckboxInverse,
        SolleVikActionViewUtils.extractNextActionCandidates(children),
        SolleVikActionViewUtils.extractFilter(children)
    );
  }

  /// SETTERS
  public void setEmail(@IdRes int email) {
    this.emailResId = email;
  }

  public void setTermsAcceptanceCheckboxInverse(boolean termsAcceptanceCheckboxInverse) {
    this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
  }

  public void setTermsAcceptanceCheckboxResId(@IdRes int termsAcceptanceCheckboxResId) {
    this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
  }

  public void setTargetResId(@IdRes int targetResId) {
    this.targetResId = targetResId;
  }
}
