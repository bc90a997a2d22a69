/*
 * Sets only the target id of the read-video action view; any other attribute name returns false
 * and leaves the view unchanged.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import app.view.attr.AttributeBinder;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikReadVideoActionView;

import util.attribute.Preconditions;

/**
 * Binds layout attributes onto a SolleVikReadVideoActionView; only the target id is
 * recognised. applyAttribute casts blindly, so accepts must pass first.
 */
public final class ReadVideoActionAttributeHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        SolleVikReadVideoActionView actionView = (SolleVikReadVideoActionView) view;
        boolean handled = true;
        Context context = actionView.getContext();
        switch (name) {
            case "app:ds_target":
                // parseResId alone turns the value into the id stored as the action's target,
                // without the Context.
                actionView.setTargetResId(Preconditions.parseResId(value));
                break;
            default:
                // Clearing the flag instead of returning lets the single return below report the
                // result.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean accepts(View view) {
        return view instanceof SolleVikReadVideoActionView;
    }
}
