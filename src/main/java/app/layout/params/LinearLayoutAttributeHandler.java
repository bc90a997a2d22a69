/*
 * Applies layout_weight and layout_gravity to LinearLayout.LayoutParams and returns false for
 * other names; supports reports whether the params can be cast here.
 */
package app.layout.params;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import util.attribute.Preconditions;

public final class LinearLayoutAttributeHandler implements AttributeHandler {

    @Override
    public boolean applyAttribute(Context context, ViewGroup.LayoutParams params, String name, String value) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
        switch (name) {
            case "android:layout_weight":
                // Parsed with Float.parseFloat and no Context, so a non-numeric value throws
                // NumberFormatException to the caller. For example, 1 gives a weight of 1.0.
                layoutParams.weight = Float.parseFloat(value);
                break;
            case "android:layout_gravity":
                layoutParams.gravity = Preconditions.parseGravity(value);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean supports(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof LinearLayout.LayoutParams;
    }
}
