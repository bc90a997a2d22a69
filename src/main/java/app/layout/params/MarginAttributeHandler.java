/*
 * Sets margin fields on a MarginLayoutParams from a layout attribute name and a dimension string,
 * which AppHelpers converts to pixels. It returns true for one of seven margin attributes, and
 * false for any other name.
 */
package app.layout.params;

import android.content.Context;
import android.view.ViewGroup;

import g.e.b.e.x.AppHelpers;

public class MarginAttributeHandler implements AttributeHandler {
    @Override
    public boolean applyAttribute(Context context, ViewGroup.LayoutParams layoutParams, String attr,
                                  String value) {
        // Throws ClassCastException for params that are not MarginLayoutParams, so callers should
        // pass only params for which supports returns true.
        ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) layoutParams;
        switch (attr) {
            case "android:layout_margin":
                // Parsed once and used for all four sides, so a value such as "8dp" gives equal
                // left, top, right and bottom margins.
                final int margin = AppHelpers.parseDimensionPixelSize(context, value);
                layout.setMargins(margin, margin, margin, margin);
                return true;
            case "android:layout_marginLeft":
                layout.leftMargin = AppHelpers.parseDimensionPixelSize(context, value);
                return true;
            // Start and end go through the relative setters, which are stored separately from
            // leftMargin and rightMargin.
            case "android:layout_marginStart":
                layout.setMarginStart(AppHelpers.parseDimensionPixelSize(context, value));
                return true;
            case "android:layout_marginRight":
                layout.rightMargin = AppHelpers.parseDimensionPixelSize(context, value);
                return true;
            case "android:layout_marginEnd":
                layout.setMarginEnd(AppHelpers.parseDimensionPixelSize(context, value));
                return true;
            case "android:layout_marginTop":
                layout.topMargin = AppHelpers.parseDimensionPixelSize(context, value);
                return true;
            case "android:layout_marginBottom":
                layout.bottomMargin = AppHelpers.parseDimensionPixelSize(context, value);
                return true;
            // Unknown attribute names leave the params untouched, so another handler can try the
            // same attribute.
            default:
                return false;
        }
    }

    @Override
    public boolean supports(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof ViewGroup.MarginLayoutParams;
    }
}
