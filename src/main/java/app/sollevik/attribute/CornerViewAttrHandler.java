/*
 * Applies corner radii and a background color from dynamic-screen attributes to a
 * SolleVikCornerView. app:ds_cornerViewAll uses the one-argument setCorner, and each single-corner
 * attribute uses the four-argument setCorner in top-left, top-right, bottom-right, bottom-left
 * order, filling the other three slots with 0. The background color is parsed when it starts with
 * '#' and is otherwise taken from the default color of a resolved color state list. Unknown names
 * return false, and accepts checks the type that the cast needs.
 */
package app.sollevik.attribute;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikCornerView;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Handler for the corner view attributes
 * Handles on [SolleVikCornerView]
 */
public final class CornerViewAttrHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        final SolleVikCornerView view =
            (SolleVikCornerView) boundView;
        boolean applied = true;
        final Context context = view.getContext();
        switch (attrName) {
            case "app:ds_cornerViewAll":
                final int cornerSize_All = Preconditions.resolveDimension(context, attrValue);
                view.setCorner(cornerSize_All);
                break;
            case "app:ds_cornerViewBackgroundColor":
                // A value such as #00FF00 is parsed as-is, while any other value is looked up as a
                // color state list and only its default color is kept.
                final int bgColor = attrValue.startsWith("#")
                    ? Preconditions.parseColor(attrValue)
                    : Preconditions.resolveColorStateList(view.getContext(), attrValue)
                    .getDefaultColor();
                view.setBgColor(bgColor);
                break;
            case "app:ds_cornerViewTopLeft":
                final int cornerSize_TopLeft = Preconditions.resolveDimension(context, attrValue);
                view.setCorner(cornerSize_TopLeft, 0, 0, 0);
                break;
            case "app:ds_cornerViewTopRight":
                final int cornerSize_TopRight = Preconditions.resolveDimension(context, attrValue);
                view.setCorner(0, cornerSize_TopRight, 0, 0);
                break;
            case "app:ds_cornerViewBottomRight":
                final int cornerSize_BottomRight = Preconditions.resolveDimension(context, attrValue);
                // The bottom-right radius is the third argument, which matches the top-left,
                // top-right, bottom-right, bottom-left order used by the other corner cases.
                view.setCorner(0, 0, cornerSize_BottomRight, 0);
                break;
            case "app:ds_cornerViewBottomLeft":
                final int cornerSize_BottomLeft = Preconditions.resolveDimension(context, attrValue);
                view.setCorner(0, 0, 0, cornerSize_BottomLeft);
                break;
            default:
                applied = false;
                break;
        }
        return applied;
    }

    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikCornerView;
    }
}
