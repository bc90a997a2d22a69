/*
 * Configures a SolleVikOnBoardingStepIndicatorView from dynamic-screen attributes: three colors
 * (page, fill and stroke), two dimensions (radius and stroke width) and two flags (centered and
 * snap). Each color follows the same rule, parsing a value that starts with '#' and otherwise
 * resolving a color state list and keeping its default color. Dimensions and flags are resolved
 * through Preconditions with the view's Context. Unrecognised names make applyAttribute return
 * false, and accepts checks for the view type that applyAttribute casts to.
 */
package app.sollevik.attribute;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Handler for the on boarding step indicator attributes
 * Handles on [SolleVikOnBoardingStepIndicatorView]
 */
public final class OnBoardingStepIndicatorAttrHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        final SolleVikOnBoardingStepIndicatorView view =
            (SolleVikOnBoardingStepIndicatorView) boundView;
        boolean applied = true;
        final Context context = view.getContext();
        switch (attrName) {
            case "app:ds_onBoardingStepIndicatorViewPageColor":
                // A value such as #80000000 is parsed directly; any other value is resolved as a
                // color state list, and only its default color is kept, so colors for other states
                // are dropped.
                final int pageColor = attrValue.startsWith("#")
                    ? Preconditions.parseColor(attrValue)
                    : Preconditions.resolveColorStateList(view.getContext(), attrValue)
                    .getDefaultColor();
                view.setPageColor(pageColor);
                break;
            case "app:ds_onBoardingStepIndicatorViewFillColor":
                final int fillColor = attrValue.startsWith("#")
                    ? Preconditions.parseColor(attrValue)
                    : Preconditions.resolveColorStateList(view.getContext(), attrValue)
                    .getDefaultColor();
                view.setFillColor(fillColor);
                break;
            case "app:ds_onBoardingStepIndicatorViewStrokeColor":
                final int strokeColor = attrValue.startsWith("#")
                    ? Preconditions.parseColor(attrValue)
                    : Preconditions.resolveColorStateList(view.getContext(), attrValue)
                    .getDefaultColor();
                view.setStrokeColor(strokeColor);
                break;
            case "app:ds_onBoardingStepIndicatorViewRadius":
                // Radius and stroke width both go through resolveDimension and reach their setters
                // as ints.
                view.setRadius(Preconditions.resolveDimension(context, attrValue));
                break;
            case "app:ds_onBoardingStepIndicatorViewStrokeWidth":
                view.setStrokeWidth(Preconditions.resolveDimension(context, attrValue));
                break;
            case "app:ds_onBoardingStepIndicatorViewCentered":
                // Centered and snap are separate booleans, and each case sets only its own flag.
                view.setCentered(Preconditions.resolveBoolean(context, attrValue));
                break;
            case "app:ds_onBoardingStepIndicatorViewSnap":
                view.setSnap(Preconditions.resolveBoolean(context, attrValue));
                break;
            default:
                applied = false;
                break;
        }
        return applied;
    }

    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikOnBoardingStepIndicatorView;
    }
}
