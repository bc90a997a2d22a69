/*
 * Turns attribute strings into ints, floats, strings and resource ids, mostly by handing the value
 * to AppHelpers; the resolve methods take a Context so that references can be looked up in its
 * resources. A value that starts with @ or ? after trimming counts as a reference, and anything
 * else is parsed as a literal. parseLayoutDimension alone does its own parsing, and it uses the
 * system display metrics rather than a Context's.
 */
package util.attribute;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import g.e.b.e.x.AppHelpers;

/**
 * Parsers for the attribute values of layouts inflated at run time (patch XML): literals or
 * resource references ("@type/name", "?attr/name"). The parsing itself is g.e.b.e.x.AppHelpers's.
 */
public final class Preconditions {

  private Preconditions() {
  }

  /** View id of "@+id/name" or "@id/name"; View.NO_ID (ConstraintLayout's UNSET) otherwise. */
  public static int parseResId(String value) {
    return AppHelpers.parseViewId(value);
  }

  /** Whole number, or the default when the value is not one. */
  public static int parseInt(String value, int defaultValue) {
    // Only NumberFormatException falls back to the default; any other exception from AppHelpers
    // propagates.
    try {
      return AppHelpers.parseInteger(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public static int parseGravity(String value) {
    return AppHelpers.parseGravity(value);
  }

  public static int parseColor(String value) {
    return AppHelpers.parseColor(value);
  }

  /** match_parent, wrap_content, or a number with a unit measured on the system's display. */
  public static int parseLayoutDimension(String value) {
    switch (value.trim()) {
      case "match_parent":
      case "fill_parent":
        return ViewGroup.LayoutParams.MATCH_PARENT;
      case "wrap_content":
        return ViewGroup.LayoutParams.WRAP_CONTENT;
      default:
        // Strips one trailing unit. With a density of 2, "16dp" and "16dip" give 32 and "16px"
        // gives 16, while a bare "16" keeps its length and so is taken as pixels. Any other unit,
        // such as sp, stays on the number, and Float.parseFloat then throws NumberFormatException.
        String number = value.trim().replaceAll("(dp|dip|px)$", "");
        float scale = number.length() < value.trim().length() && !value.trim().endsWith("px")
            ? Resources.getSystem().getDisplayMetrics().density : 1f;
        // Math.round rounds half up, so 1.5 pixels become 2.
        return Math.round(Float.parseFloat(number) * scale);
    }
  }

  public static String resolveString(Context context, String value) {
    // Literal strings are returned unchanged and untrimmed.
    return isReference(value) ? AppHelpers.resolveString(context, value) : value;
  }

  public static boolean resolveBoolean(Context context, String value) {
    return AppHelpers.parseBoolean(context, value);
  }

  public static int resolveInt(Context context, String value) {
    // A reference is read as an integer resource, and a literal goes straight to
    // AppHelpers.parseInteger with no default on failure.
    return isReference(value) ? context.getResources().getInteger(AppHelpers.resolveResourceId(context, value)) : AppHelpers.parseInteger(value);
  }

  public static float resolveFloat(Context context, String value) {
    if (!isReference(value)) {
      return Float.parseFloat(value.trim());
    }
    TypedValue typedValue = new TypedValue();
    context.getResources().getValue(AppHelpers.resolveResourceId(context, value), typedValue, true);
    // A float resource is returned as it is; any other resource value is decoded as a dimension in
    // pixels using the context's display metrics.
    return typedValue.type == TypedValue.TYPE_FLOAT ? typedValue.getFloat()
        : TypedValue.complexToDimension(typedValue.data, context.getResources().getDisplayMetrics());
  }

  /** Dimension in pixels, truncated. */
  public static int resolveDimension(Context context, String value) {
    return (int) AppHelpers.parseDimension(context, value);
  }

  /** Dimension in pixels, rounded so that a non-zero size stays non-zero. */
  public static int resolveDimensionSize(Context context, String value) {
    return AppHelpers.parseDimensionPixelSize(context, value);
  }

  /** Dimension in pixels, truncated. */
  public static int resolveDimensionOffset(Context context, String value) {
    // Same computation as resolveDimension: the cast drops the fraction, so 2.7 becomes 2 and -2.7
    // becomes -2.
    return (int) AppHelpers.parseDimension(context, value);
  }

  public static ColorStateList resolveColorStateList(Context context, String value) {
    return AppHelpers.parseColorStateList(context, value);
  }

  /** Resource id of a drawable reference. */
  public static int resolveDrawable(Context context, String value) {
    return AppHelpers.resolveResourceId(context, value);
  }

  private static boolean isReference(String value) {
    String trimmed = value.trim();
    return trimmed.startsWith("@") || trimmed.startsWith("?");
  }
}
