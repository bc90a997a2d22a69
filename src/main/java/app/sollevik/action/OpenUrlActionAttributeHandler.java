/*
 * Sets the target id and the URL of the open-URL action view from attribute strings and reports
 * whether the name was recognised.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import app.view.attr.AttributeBinder;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikOpenUrlActionView;

import util.attribute.Preconditions;

/**
 * Binds layout attributes onto a SolleVikOpenUrlActionView. applyAttribute casts without
 * checking, so callers must get true from accepts first.
 */
public final class OpenUrlActionAttributeHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        SolleVikOpenUrlActionView actionView = (SolleVikOpenUrlActionView) view;
        boolean handled = true;
        Context context = actionView.getContext();
        switch (name) {
            case "app:ds_target":
                // The target is parsed as a resource id without the Context; the URL below is
                // resolved through the Context instead.
                actionView.setTargetResId(Preconditions.parseResId(value));
                break;
            case "app:ds_openUrlActionUrl":
                // The string from resolveString goes to setUrl exactly as returned.
                actionView.setUrl(Preconditions.resolveString(context, value));
                break;
            default:
                return false;
        }
        return handled;
    }

    @Override
    public boolean accepts(View view) {
        return view instanceof SolleVikOpenUrlActionView;
    }
}
