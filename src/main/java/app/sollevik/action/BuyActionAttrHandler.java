/*
 * Binds dynamic-screen attributes onto a SolleVikBuyActionView: accepts reports whether a view has
 * that type, and applyAttribute casts to it, then sends app:ds_target and app:ds_buyActionSku to
 * their setters and returns false for every other name.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikBuyActionView;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Handler for the buy action view attributes
 * Handles on [SolleVikBuyActionView]
 */
public final class BuyActionAttrHandler implements AttributeBinder {
    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        // The cast throws ClassCastException for any other view type, so only views that accepts
        // approved may be passed here.
        final SolleVikBuyActionView view = (SolleVikBuyActionView) boundView;
        final Context context = view.getContext();
        boolean applied = true;
        switch (attrName) {
            case "app:ds_target":
                view.setTargetResId(Preconditions.parseResId(attrValue));
                break;
            case "app:ds_buyActionSku":
                // The SKU is resolved against the view's Context before it is set, whereas the
                // target above is parsed without one.
                view.setSku(Preconditions.resolveString(context, attrValue));
                break;
            default:
                applied = false;
                break;
        }
        return applied;
    }

    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikBuyActionView;
    }
}
