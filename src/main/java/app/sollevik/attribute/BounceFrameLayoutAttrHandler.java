/*
 * Copies bounce animation settings from dynamic-screen attributes onto a
 * SolleVikBounceFrameLayout. The two scale percentages are resolved as floats, and the grow
 * duration, offset duration and bounce repetition are resolved as ints, each through Preconditions
 * with the view's Context. Names outside these five make applyAttribute return false, and accepts
 * reports whether a view is of the type applyAttribute casts to.
 */
package app.sollevik.attribute;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikBounceFrameLayout;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Handler for the bounce frame layout attributes.
 * Handles on [SolleVikBounceFrameLayout]
 */
public final class BounceFrameLayoutAttrHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        final SolleVikBounceFrameLayout view =
            (SolleVikBounceFrameLayout) boundView;
        boolean applied = true;
        final Context context = view.getContext();
        switch (attrName) {
            case "app:ds_bounceFrameLayoutScalePercent1":
                // Scale percentages go through resolveFloat, so fractional values are kept; the
                // duration and repetition setters below get ints from resolveInt instead.
                view.setScalePercent1(Preconditions.resolveFloat(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutScalePercent2":
                view.setScalePercent2(Preconditions.resolveFloat(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutGrowDurationMillis":
                view.setGrowDurationMillis(Preconditions.resolveInt(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutOffsetDurationMillis":
                view.setOffsetDurationMillis(Preconditions.resolveInt(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutBounceRepetition":
                view.setBounceRepetition(Preconditions.resolveInt(context, attrValue));
                break;
            default:
                applied = false;
                break;
        }
        return applied;
    }

    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikBounceFrameLayout;
    }
}
