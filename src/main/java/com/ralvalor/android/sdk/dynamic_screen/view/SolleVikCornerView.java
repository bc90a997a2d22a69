/*
 * Puts the same rounded-rectangle background as the corner text view on a plain View: a
 * ShapeDrawable with the chosen radii and one fill color, rebuilt and set each time a radius or
 * the color changes. Values come from XML attributes or from the uniform, four-corner and color
 * setters, and a set uniform radius overrides the four per-corner ones.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import app.resources.StyleableRes;

@Keep
public class SolleVikCornerView extends View {
	public static final int DEFAULT_CORNER = 0;

	public static final String ds_cornerViewAll = "ds_cornerViewAll";
	public static final String ds_cornerViewTopLeft = "ds_cornerViewTopLeft";
	public static final String ds_cornerViewTopRight = "ds_cornerViewTopRight";
	public static final String ds_cornerViewBottomLeft = "ds_cornerViewBottomLeft";
	public static final String ds_cornerViewBottomRight = "ds_cornerViewBottomRight";
	public static final String ds_cornerViewBackgroundColor = "ds_cornerViewBackgroundColor";

	public float allCorner = Float.MIN_VALUE;
	public float topLeftCorner = DEFAULT_CORNER;
	public float topRightCorner = DEFAULT_CORNER;
	public float bottomLeftCorner = DEFAULT_CORNER;
	public float bottomRightCorner = DEFAULT_CORNER;
	/**
	 * Transparent by default, so without ds_cornerViewBackgroundColor nothing is filled.
	 */
	public int backgroundColor = Color.TRANSPARENT;

	@SuppressWarnings("WeakerAccess")
	public SolleVikCornerView(Context context) {
		super(context);
		// No attributes are read here, so the background uses the field defaults: square corners
		// and a transparent fill.
		setViewBackground();
	}

	@SuppressWarnings("WeakerAccess")
	public SolleVikCornerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attributes must be read first, because setViewBackground draws from these fields.
		extractAttribute(context, attrs);
		setViewBackground();
	}

	@SuppressWarnings("WeakerAccess")
	public SolleVikCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		extractAttribute(context, attrs);
		setViewBackground();
	}

	// ================================================================
	// INTERNAL
	// ================================================================

	private void setViewBackground() {
		Drawable drawable;
		// Float.MIN_VALUE means no uniform radius is set; only then are the per-corner radii used.
		// Built from a Context alone, allCorner starts unset and the per-corner radii apply.
		if (allCorner != Float.MIN_VALUE) {
			drawable = getCornerDrawable(allCorner, allCorner, allCorner, allCorner, backgroundColor);
		} else {
			drawable = getCornerDrawable(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, backgroundColor);
		}

		setRoundBackground(this, drawable);
	}

	private void extractAttribute(Context context, AttributeSet attrs) {

		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikCornerView, 0, 0);
		try {

			backgroundColor = ta.getColor(StyleableRes.SolleVikCornerView_ds_cornerViewBackgroundColor, Color.TRANSPARENT);

			// Left at Float.MIN_VALUE when ds_cornerViewAll is absent; any given dimension, 0
			// included, turns on the uniform radius.
			allCorner = ta.getDimension(StyleableRes.SolleVikCornerView_ds_cornerViewAll, Float.MIN_VALUE);

			topLeftCorner = ta.getDimension(StyleableRes.SolleVikCornerView_ds_cornerViewTopLeft, DEFAULT_CORNER);
			topRightCorner = ta.getDimension(StyleableRes.SolleVikCornerView_ds_cornerViewTopRight, DEFAULT_CORNER);
			// Dimensions are returned in pixels, already scaled from their XML units.
			bottomRightCorner = ta.getDimension(StyleableRes.SolleVikCornerView_ds_cornerViewBottomRight, DEFAULT_CORNER);
			bottomLeftCorner = ta.getDimension(StyleableRes.SolleVikCornerView_ds_cornerViewBottomLeft, DEFAULT_CORNER);
		} finally {
			ta.recycle();
		}
	}

	// ================================================================
	// PUBLIC
	// ================================================================

	@SuppressWarnings("SameParameterValue")
	public void setCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		// Ints are pixel radii. These four fields decide the shape only while allCorner is still
		// Float.MIN_VALUE; after setCorner(int) they are stored but not drawn.
		this.topLeftCorner = topLeft;
		this.topRightCorner = topRight;
		this.bottomRightCorner = bottomRight;
		this.bottomLeftCorner = bottomLeft;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setCorner(int all) {
		// Any int differs from Float.MIN_VALUE, so uniform mode is on from this call.
		allCorner = all;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setBgColor(int bgColor) {
		backgroundColor = bgColor;

		setViewBackground();
	}

	public static Drawable getCornerDrawable(float topLeft, float topRight, float bottomLeft, float bottomRight, int backgroundColor) {

		// Radii go in x/y pairs clockwise from top-left, so bottom-right precedes bottom-left
		// despite the parameter order: (2, 4, 6, 8) gives {2, 2, 4, 4, 8, 8, 6, 6}.
		float[] outerRadius = new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft };

		ShapeDrawable drawable = new ShapeDrawable();
		drawable.setShape(new RoundRectShape(outerRadius, null, null));
		// The paint color fills the whole shape; with no inner radii there is no cut-out.
		drawable.getPaint().setColor(backgroundColor);

		return drawable;
	}

	@SuppressLint("ObsoleteSdkInt")
	public static void setRoundBackground(View view, Drawable backgroundDrawable) {
		// Replaces any background the view had.
		view.setBackground(backgroundDrawable);
	}
}
