/*
 * Maps dynamic-screen attributes onto a SolleVikBooleanFilterValueView. app:ds_key is resolved to
 * a string and set as the key, and app:ds_value is resolved to a string and then translated into a
 * PropertyFilter.Expectation. Other names make applyAttribute return false, and accepts checks for
 * the view type that applyAttribute casts to.
 */
package app.sollevik.attribute;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikBooleanFilterValueView;

import app.filter.PropertyFilter;

import util.attribute.Preconditions;

import app.view.attr.AttributeBinder;

/**
 * Handler for the boolean filter value attributes
 * Handles on [SolleVikBooleanFilterValueView]
 */
public final class BooleanFilterValueAttrHandler implements AttributeBinder {

    @Override
    public boolean applyAttribute(
        @NonNull final View boundView,
        @NonNull final String attrName,
        @NonNull final String attrValue) {
        final SolleVikBooleanFilterValueView view =
            (SolleVikBooleanFilterValueView) boundView;
        boolean applied = true;
        final Context context = view.getContext();
        switch (attrName) {
            case "app:ds_key":
                view.setKey(Preconditions.resolveString(context, attrValue));
                break;
            case "app:ds_value":
                // The resolved string is matched here, not the raw attribute text; a resolved
                // val_false, for example, leads to Expectation.FALSE.
                final String value = Preconditions.resolveString(context, attrValue);
                switch (value) {
                    case "val_true":
                        view.setValue(PropertyFilter.Expectation.TRUE);
                        break;
                    case "val_false":
                        view.setValue(PropertyFilter.Expectation.FALSE);
                        break;
                    case "val_any":
                        view.setValue(PropertyFilter.Expectation.ANY);
                        break;
                    default:
                        // An unrecognised token does not make the method return false: the
                        // exception reaches the caller instead of the attribute being reported as
                        // unhandled.
                        throw new IllegalStateException("Unknown attrValue: " + value);
                }
                break;
            default:
                applied = false;
                break;
        }
        return applied;
    }

    @Override
    public boolean accepts(@NonNull final View boundView) {
        return boundView instanceof SolleVikBooleanFilterValueView;
    }

}
