/*
 * Binds the single app:ds_target attribute onto a SolleVikCloseActionView: applyAttribute parses
 * the value with Preconditions.parseResId for setTargetResId and returns false for any other name,
 * while accepts tells callers whether a view is of the type applyAttribute casts to.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikCloseActionView;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Action Close Attributes Handler
 */
public final class CloseActionAttrHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        // A view that accepts would reject makes this cast throw ClassCastException.
        final SolleVikCloseActionView view = (SolleVikCloseActionView) boundView;
        final Context context = view.getContext();
        boolean applied = true;
        switch (attrName) {
            case "app:ds_target": {
                view.setTargetResId(Preconditions.parseResId(attrValue));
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
        return boundView instanceof SolleVikCloseActionView;
    }
}
