package app.layout.params;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

/** An attribute handler will update {@link LayoutParams} for a concrete {@link ViewGroup}. */
public interface AttributeHandler<T extends LayoutParams> {
    /**
     * Apply an attribute to the layout params instance.
     *
     * @param context Context.
     * @param layoutParams Layout params instance to modify.
     * @param attr Attribute to apply.
     * @param value Value of the attribute to apply.
     * @return {@code true} if the attribute has been successfully applied, {@code false} otherwise.
     */
    boolean applyAttribute(Context context, T layoutParams, String attr, String value);

    /**
     * Check if instance class is supported by this attribute handler.
     *
     * @param layoutParams Instance to check.
     * @return {@code true} if class is supported, {@code false} otherwise.
     */
    boolean supports(LayoutParams layoutParams);
}
