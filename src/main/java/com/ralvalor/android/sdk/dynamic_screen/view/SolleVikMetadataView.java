/*
 * A ViewGroup that hides itself as soon as it is built and positions none of its children, so they
 * can be read as data without ever being drawn.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Keep;

/**
 * Invisible holder of a screen's action views (@id/ds_metadata_id). Its children describe the
 * screen's behaviour and are never laid out.
 */
@Keep
public class SolleVikMetadataView extends ViewGroup {

    public SolleVikMetadataView(Context context) {
        this(context, null);
    }

    public SolleVikMetadataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Left empty, so children keep zero bounds and are never placed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
