/*
 * Sets the width or height of any LayoutParams from a layout attribute, converting the value to
 * pixels with AppHelpers.
 */
package app.layout.params;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;

import g.e.b.e.x.AppHelpers;

public final class SizeAttributeHandler implements AttributeHandler<LayoutParams> {

    @Override
    public boolean applyAttribute(Context context, LayoutParams layoutParams,
                                   String attr, String value) {
        switch (attr) {
            case "android:layout_width":
                layoutParams.width = AppHelpers.parseDimensionPixelSize(context, value);
                return true;
            case "android:layout_height":
                layoutParams.height = AppHelpers.parseDimensionPixelSize(context, value);
                return true;
            default:
                // Any other attribute name is reported as not handled, and the params are left
                // unchanged.
                return false;
        }
    }

    @Override
    public boolean supports(LayoutParams layoutParams) {
        // Width and height belong to the base LayoutParams class, so every instance qualifies.
        return true;
    }
}
