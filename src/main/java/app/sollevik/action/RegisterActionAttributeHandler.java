/*
 * Binds the target, the email and password ids, the terms checkbox id and its inverse flag onto
 * the register action view. Each recognised name calls one setter and returns true; other names
 * return false with the view unchanged.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import app.view.attr.AttributeBinder;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterActionView;

import util.attribute.Preconditions;

/**
 * Binds layout attributes onto a SolleVikRegisterActionView. Email and password are set from
 * resource ids through parseResId, not from literal text. The cast in applyAttribute throws on
 * other view types, so call accepts first.
 */
public final class RegisterActionAttributeHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        SolleVikRegisterActionView actionView = (SolleVikRegisterActionView) view;
        boolean handled = true;
        Context context = actionView.getContext();
        // Each call sets one property. Applying the same name twice calls its setter twice, so the
        // later value is the one left.
        switch (name) {
            case "app:ds_target":
                // Target, email, password and checkbox all go through parseResId, so all four are
                // stored as ids parsed from the value.
                actionView.setTargetResId(Preconditions.parseResId(value));
                break;
            case "app:ds_registerActionEmail":
                actionView.setEmail(Preconditions.parseResId(value));
                break;
            case "app:ds_registerActionPassword":
                actionView.setPassword(Preconditions.parseResId(value));
                break;
            case "app:ds_termsAcceptanceCheckbox":
                actionView.setTermsAcceptanceCheckboxResId(Preconditions.parseResId(value));
                break;
            case "app:ds_termsAcceptanceCheckboxInverse":
                // The inverse flag is the only attribute here resolved with the Context, through
                // resolveBoolean.
                actionView.setTermsAcceptanceCheckboxInverse(Preconditions.resolveBoolean(context, value));
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean accepts(View view) {
        return view instanceof SolleVikRegisterActionView;
    }
}
