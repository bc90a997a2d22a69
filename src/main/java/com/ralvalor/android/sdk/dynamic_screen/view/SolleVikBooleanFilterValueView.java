/*
 * Holds one property filter as a key string and an expectation of TRUE, FALSE or ANY, read from
 * the ds_key and ds_value XML attributes when the view is built, and hands out a new
 * PropertyFilter from those two fields on each getFilter call. Built without attributes, it logs
 * an error and keeps the placeholder key with ANY. The setters change the fields, so they affect
 * only filters created after the call. The view draws nothing.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.resources.StyleableRes;
import app.filter.PropertyFilter;

public class SolleVikBooleanFilterValueView extends View implements SolleVikFilterView {

    public static final String TAG = "DSBooleanFilterView";

    public static final String ds_key = "ds_key";
    public static final String ds_value = "ds_value";

    /**
     * Placeholder values kept when no attributes are given.
     */
    public String key = "invalid_key";
    public PropertyFilter.Expectation value = PropertyFilter.Expectation.ANY;

    @SuppressWarnings("WeakerAccess")
    public SolleVikBooleanFilterValueView(Context context) {
        super(context);
        initialize(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public SolleVikBooleanFilterValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    @SuppressWarnings("WeakerAccess")
    public SolleVikBooleanFilterValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public SolleVikBooleanFilterValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        setWillNotDraw(true);

        if (attrs != null) {
            extractFilterFromAttributeSet(context, attrs);
        } else {
            Log.e(TAG, "No attrs, creating filter with invalid key");
            key = "invalid_key";
            value = PropertyFilter.Expectation.ANY;
        }

    }

    // -----------------------------------------------------------------------------------------------------------------
    // - Setters
    // -----------------------------------------------------------------------------------------------------------------

    @SuppressWarnings("unused")
    public void setKey(String key) {
        this.key = key;
    }

    @SuppressWarnings("unused")
    public void setValue(PropertyFilter.Expectation value) {
        this.value = value;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // - SolleVikFilterView / View Impl
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public PropertyFilter getFilter() {
        return new PropertyFilter(key, value);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // - Internals
    // -----------------------------------------------------------------------------------------------------------------

    private void extractFilterFromAttributeSet(Context context, AttributeSet attrs) {

        // Locals are read first and copied to the fields only after the TypedArray has been
        // recycled, so if convertValue throws, the fields keep their earlier values and the
        // exception leaves the constructor.
        String key;
        PropertyFilter.Expectation value;

        TypedArray ta = context.obtainStyledAttributes(
                attrs, StyleableRes.SolleVikBooleanFilterValueView, 0, 0);

        try {
            // -- Key
            key = ta.getString(StyleableRes.SolleVikBooleanFilterValueView_ds_key);

            // -- Value
            int ordinal = ta.getInt(StyleableRes.SolleVikBooleanFilterValueView_ds_value, 0);
            value = convertValue(ordinal);
        } finally {
            // Recycled in finally so the TypedArray goes back to the pool even when convertValue
            // throws.
            ta.recycle();
        }

        this.key = key;
        this.value = value;
    }

    // Maps the ds_value attribute ordinal to an expectation
    public static PropertyFilter.Expectation convertValue(int ordinal) {
        // Only 1, 2 and 3 are accepted: for example 2 gives FALSE and 3 gives ANY, while 0 or any
        // other number throws UnsupportedOperationException with the number in its message.
        switch (ordinal) {
            case 1:
                return PropertyFilter.Expectation.TRUE;
            case 2:
                return PropertyFilter.Expectation.FALSE;
            case 3:
                return PropertyFilter.Expectation.ANY;
            default:
                throw new UnsupportedOperationException("Value not supported. Found: " + ordinal);
        }
    }
}
