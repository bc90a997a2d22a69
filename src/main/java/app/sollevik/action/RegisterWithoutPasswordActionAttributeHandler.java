/*
 * Binds the target, an email id, the terms checkbox id and its inverse flag onto the passwordless
 * register action view. Its email attribute name differs from the plain register handler's, so a
 * layout must use ds_registerWithoutPasswordActionEmail here.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import app.view.attr.AttributeBinder;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterWithoutPasswordActionView;

import util.attribute.Preconditions;

/**
 * Binds attributes onto a SolleVikRegisterWithoutPasswordActionView. The email is set from a
 * resource id via parseResId, not from literal text. applyAttribute casts blindly, so accepts must
 * pass first.
 */
public final class RegisterWithoutPasswordActionAttributeHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        SolleVikRegisterWithoutPasswordActionView actionView = (SolleVikRegisterWithoutPasswordActionView) view;
        boolean handled = true;
        Context context = actionView.getContext();
        switch (name) {
            case "app:ds_target":
                // Three of the four attributes go through parseResId with no Context; only the
                // inverse flag below uses it.
                actionView.setTargetResId(Preconditions.parseResId(value));
                break;
            case "app:ds_registerWithoutPasswordActionEmail":
                actionView.setEmail(Preconditions.parseResId(value));
                break;
            case "app:ds_termsAcceptanceCheckbox":
                actionView.setTermsAcceptanceCheckboxResId(Preconditions.parseResId(value));
                break;
            case "app:ds_termsAcceptanceCheckboxInverse":
                // resolveBoolean receives the view's own Context, fetched once before the switch.
                actionView.setTermsAcceptanceCheckboxInverse(Preconditions.resolveBoolean(context, value));
                break;
            default:
                // Unknown names leave the view as it was and make the method return false.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean accepts(View view) {
        return view instanceof SolleVikRegisterWithoutPasswordActionView;
    }
}
