/*
 * Applies layout_gravity to FrameLayout.LayoutParams through parseGravity. It returns false for
 * any other name, including layout_width and layout_height, which only the ConstraintLayout
 * handler sets.
 */
package app.layout.params;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import util.attribute.Preconditions;

public final class FrameLayoutAttributeHandler implements AttributeHandler {

    @Override
    public boolean applyAttribute(Context context, ViewGroup.LayoutParams params, String name, String value) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        switch (name) {
            case "android:layout_gravity":
                layoutParams.gravity = Preconditions.parseGravity(value);
                break;
            default:
                // Returning here skips the final return true and leaves the params untouched.
                return false;
        }
        return true;
    }

    @Override
    public boolean supports(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof FrameLayout.LayoutParams;
    }
}
