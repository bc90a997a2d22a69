/*
 * Handles attributes every View supports: id, tag, visibility, padding per side, background,
 * foreground, minimum size, focus and click flags, system-window fitting and content description.
 * Values are converted through AppHelpers; a matched name returns true, except that background or
 * foreground values of an unmatched form, and any foreground below API 23, fall to false.
 */
package app.view.attr;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import g.e.b.e.x.AppHelpers;

public final class ViewBinder implements AttributeBinder {

    @Override
    public boolean accepts(View view) {
        // No type check is needed, because every case below uses only View methods.
        return true;
    }

    @Override
    public boolean applyAttribute(View view, String attr, String value) {

        switch (attr) {

            case "android:id":
                view.setId(AppHelpers.parseViewId(value));
                return true;

            case "android:tag":
                // The raw string is stored as the tag without parsing, so a tag set here is always
                // a String.
                view.setTag(value);
                return true;

            case "android:visibility":
                view.setVisibility(AppHelpers.parseVisibility(value));
                return true;

            case "android:padding":
                // One parsed pixel value is used for all four sides; a value parsed to 16 gives 16
                // on each edge.
                int padding = AppHelpers.parseDimensionPixelSize(view.getContext(), value);
                view.setPadding(padding, padding, padding, padding);
                return true;

            case "android:paddingLeft":
                // Each single-side case reads back the other three current paddings, so only one
                // edge changes: paddingLeft parsed to 4 after padding 16 gives 4, 16, 16, 16.
                view.setPadding(AppHelpers.parseDimensionPixelSize(view.getContext(), value),
                        view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return true;

            case "android:paddingRight":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        AppHelpers.parseDimensionPixelSize(view.getContext(), value), view.getPaddingBottom());
                return true;

            case "android:paddingTop":
                view.setPadding(view.getPaddingLeft(),
                        AppHelpers.parseDimensionPixelSize(view.getContext(), value), view.getPaddingRight(),
                        view.getPaddingBottom());
                return true;

            case "android:paddingBottom":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(), AppHelpers.parseDimensionPixelSize(view.getContext(), value));
                return true;

            case "android:paddingStart":
                // Start and end follow layout direction, so the opposite relative edge is read
                // back with getPaddingEnd or getPaddingStart.
                view.setPaddingRelative(AppHelpers.parseDimensionPixelSize(view.getContext(), value), view.getPaddingTop(),
                        view.getPaddingEnd(), view.getPaddingBottom());
                return true;

            case "android:paddingEnd":
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(),
                        AppHelpers.parseDimensionPixelSize(view.getContext(), value), view.getPaddingBottom());
                return true;

            case "android:background":
                int bg;
                // A literal color is applied immediately and returns early, skipping
                // setBackgroundResource below.
                if (value.startsWith("#")) {
                    view.setBackgroundColor(AppHelpers.parseColor(value));
                    return true;
                } else if (value.startsWith("@drawable/")) {
                    bg = AppHelpers.resolveResourceId(view.getContext(), value);

                } else if ("?selectableItemBackground".equals(value)
                            || value.startsWith("@")
                            || value.startsWith("?attr")) {
                    TypedValue outValue = new TypedValue();
                    // With resolveRefs true the theme attribute is followed to its final drawable
                    // id, read from outValue.resourceId.
                    view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    bg = outValue.resourceId;
                } else {
                    break;
                }

                view.setBackgroundResource(bg);
                return true;

            case "android:foreground":
                Drawable drawable;
                if (value.startsWith("#")) {
                    // View.setForeground exists only from API 23, so on older releases both
                    // handled forms break out and return false.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        break;
                    }
                    drawable = new ColorDrawable(AppHelpers.parseColor(value));

                } else if ("?selectableItemBackground".equals(value) || value.startsWith("@") || value.startsWith("?attr")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        break;
                    }
                    // The string is first resolved to an id, which is then looked up as a theme
                    // attribute; the resulting resourceId is loaded as a drawable through the
                    // context.
                    int res = AppHelpers.resolveResourceId(view.getContext(), value);
                    TypedValue typedValue = new TypedValue();
                    Context context = view.getContext();
                    context.getTheme().resolveAttribute(res, typedValue, true);
                    drawable = context.getDrawable(typedValue.resourceId);
                } else {
                    break;
                }

                view.setForeground(drawable);
                return true;

            case "android:minWidth":
                view.setMinimumWidth(AppHelpers.parseDimensionPixelSize(view.getContext(), value));
                return true;

            case "android:minHeight":
                view.setMinimumHeight(AppHelpers.parseDimensionPixelSize(view.getContext(), value));
                return true;

            case "android:focusable":
                view.setFocusable(AppHelpers.parseBoolean(view.getContext(), value));
                return true;

            case "android:clickable":
                view.setClickable(AppHelpers.parseBoolean(view.getContext(), value));
                return true;

            case "android:fitsSystemWindows":
                view.setFitsSystemWindows(AppHelpers.parseBoolean(view.getContext(), value));
                return true;

            case "android:contentDescription":
                if (value.startsWith("@")) {
                    // An @ reference is replaced by the resolved string; plain text only has
                    // backslash-n turned into a newline, unlike TextViewBinder.unescape, which
                    // also handles apostrophes and ampersands.
                    value = AppHelpers.resolveString(view.getContext(), value);
                } else {
                    value = value.replace("\\n", "\n");
                }
                view.setContentDescription(value);
                return true;
        }

        return false;
    }
}
