/*
 * Binds the target id, the terms checkbox id and the checkbox's inverse flag onto the action view
 * this handler accepts. It uses the same three attribute names as two sibling register handlers,
 * and any other name returns false.
 */
package app.sollevik.action;

import android.content.Context;
import android.view.View;

import app.view.attr.AttributeBinder;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterAppleActionView;

import util.attribute.Preconditions;

/**
 * Binds the target, the terms checkbox id and its inverse flag onto a
 * SolleVikRegisterAppleActionView. applyAttribute casts without checking, so accepts must
 * pass first.
 */
public final class RegisterAppleActionAttributeHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        SolleVikRegisterAppleActionView actionView = (SolleVikRegisterAppleActionView) view;
        boolean handled = true;
        Context context = actionView.getContext();
        switch (name) {
            case "app:ds_target":
                // The target and the checkbox are both parsed as resource ids without the Context.
                actionView.setTargetResId(Preconditions.parseResId(value));
                break;
            case "app:ds_termsAcceptanceCheckbox":
                actionView.setTermsAcceptanceCheckboxResId(Preconditions.parseResId(value));
                break;
            case "app:ds_termsAcceptanceCheckboxInverse":
                // Only the inverse flag needs the Context, which resolveBoolean takes alongside
                // the value.
                actionView.setTermsAcceptanceCheckboxInverse(Preconditions.resolveBoolean(context, value));
                break;
            default:
                // Names such as the email or password attributes of the plain register handler are
                // not recognised here and return false.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean accepts(View view) {
        return view instanceof SolleVikRegisterAppleActionView;
    }
}
