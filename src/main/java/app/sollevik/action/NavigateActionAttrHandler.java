/*
 * Binds dynamic-screen attributes onto a SolleVikNavigateActionView: app:ds_target is parsed into
 * a resource id for setTargetResId, and app:ds_navigateActionScreenName is resolved against the
 * view's Context into the screen name string. Any other name makes applyAttribute return false,
 * and accepts reports whether a view is of the type applyAttribute casts to.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikNavigateActionView;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Action Navigate Attributes Handler
 */
public final class NavigateActionAttrHandler implements AttributeBinder {
    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        // The cast throws ClassCastException unless accepts approved the view.
        final SolleVikNavigateActionView view = (SolleVikNavigateActionView) boundView;
        final Context context = view.getContext();
        boolean applied = true;
        switch (attrName) {
            case "app:ds_target": {
                view.setTargetResId(Preconditions.parseResId(attrValue));
                break;
            }
            case "app:ds_navigateActionScreenName": {
                // The screen name goes through resolveString, which needs the view's Context
                // fetched before the switch.
                view.setScreenName(Preconditions.resolveString(context, attrValue));
                break;
            }
            default:
                applied = false;
                break;
        }
        return applied;
    }

    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikNavigateActionView;
    }
}
