/*
 * Sets the target id of the show action view; every other attribute name makes applyAttribute
 * return false with the view unchanged.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import app.view.attr.AttributeBinder;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikShowActionView;

import util.attribute.Preconditions;

/**
 * Binds attributes onto a SolleVikShowActionView; only the target id is recognised.
 * applyAttribute casts blindly, so accepts must pass first.
 */
public final class ShowActionAttributeHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        SolleVikShowActionView actionView = (SolleVikShowActionView) view;
        boolean handled = true;
        Context context = actionView.getContext();
        switch (name) {
            case "app:ds_target":
                // The value is parsed without the Context, so parseResId alone decides which id
                // the target gets.
                actionView.setTargetResId(Preconditions.parseResId(value));
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean accepts(View view) {
        // This instanceof test guards the cast in applyAttribute; a null view returns false.
        return view instanceof SolleVikShowActionView;
    }
}
