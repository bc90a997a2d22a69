/*
 * Gives a TextView a rounded-rectangle background: a ShapeDrawable with the chosen corner radii,
 * filled with one color. Radii and color come from XML dimension and color attributes or from the
 * setters, and every change builds a new drawable and sets it as the background through
 * setViewBackground. When the uniform radius allCorner is set, it replaces all four per-corner
 * radii.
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
import android.widget.TextView;

import androidx.annotation.Keep;

import app.resources.StyleableRes;

@Keep
@SuppressLint("AppCompatCustomView")
public class SolleVikCornerTextView extends TextView {
	/**
	 * A radius of 0 leaves a corner square.
	 */
	public static final int DEFAULT_CORNER = 0;

	public static final String ds_cornerTextViewAll = "ds_cornerTextViewAll";
	public static final String ds_cornerTextViewTopLeft = "ds_cornerTextViewTopLeft";
	public static final String ds_cornerTextViewTopRight = "ds_cornerTextViewTopRight";
	public static final String ds_cornerTextViewBottomLeft = "ds_cornerTextViewBottomLeft";
	public static final String ds_cornerTextViewBottomRight = "ds_cornerTextViewBottomRight";
	public static final String ds_cornerTextViewBackgroundColor = "ds_cornerTextViewBackgroundColor";

	public float allCorner = Float.MIN_VALUE;
	public float topLeftCorner = DEFAULT_CORNER;
	public float topRightCorner = DEFAULT_CORNER;
	public float bottomLeftCorner = DEFAULT_CORNER;
	public float bottomRightCorner = DEFAULT_CORNER;
	/**
	 * Transparent by default, so an unstyled view shows no fill.
	 */
	public int backgroundColor = Color.TRANSPARENT;

	@SuppressWarnings("WeakerAccess")
	public SolleVikCornerTextView(Context context) {
		super(context);
		// Built from a Context alone, no attributes are read and the field defaults give square,
		// transparent corners.
		setViewBackground();
	}

	@SuppressWarnings("WeakerAccess")
	public SolleVikCornerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read before the background is built, since setViewBackground uses these
		// fields.
		extractAttribute(context, attrs);
		setViewBackground();
	}

	@SuppressWarnings("WeakerAccess")
	public SolleVikCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		extractAttribute(context, attrs);
		setViewBackground();
	}

	// ================================================================
	// INTERNAL
	// ================================================================

	private void setViewBackground() {
		Drawable drawable;
		// Float.MIN_VALUE marks that no uniform radius is set; only then are the four per-corner
		// radii used, also for a view built from a Context alone.
		if (allCorner != Float.MIN_VALUE) {
			drawable = getCornerDrawable(allCorner, allCorner, allCorner, allCorner, backgroundColor);
		} else {
			drawable = getCornerDrawable(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, backgroundColor);
		}

		setRoundBackground(this, drawable);
	}

	private void extractAttribute(Context context, AttributeSet attrs) {

		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikCornerTextView, 0, 0);
		try {

			// getColor and getDimension return the given default when the attribute is absent;
			// dimensions come back converted to pixels.
			backgroundColor = ta.getColor(StyleableRes.SolleVikCornerTextView_ds_cornerTextViewBackgroundColor, Color.TRANSPARENT);

			// An absent uniform radius stays Float.MIN_VALUE, keeping per-corner mode; any value
			// given in XML, even 0dp, switches to uniform mode.
			allCorner = ta.getDimension(StyleableRes.SolleVikCornerTextView_ds_cornerTextViewAll, Float.MIN_VALUE);

			topLeftCorner = ta.getDimension(StyleableRes.SolleVikCornerTextView_ds_cornerTextViewTopLeft, DEFAULT_CORNER);
			topRightCorner = ta.getDimension(StyleableRes.SolleVikCornerTextView_ds_cornerTextViewTopRight, DEFAULT_CORNER);
			bottomRightCorner = ta.getDimension(StyleableRes.SolleVikCornerTextView_ds_cornerTextViewBottomRight, DEFAULT_CORNER);
			bottomLeftCorner = ta.getDimension(StyleableRes.SolleVikCornerTextView_ds_cornerTextViewBottomLeft, DEFAULT_CORNER);
		} finally {
			ta.recycle();
		}
	}

	// ================================================================
	// PUBLIC
	// ================================================================

	@SuppressWarnings("unused")
	public void setCornerTopLeft(int cornerTopLeft) {
		// The int is taken as a pixel radius. While allCorner is set, this and the other
		// per-corner setters change the fields, but the drawn background keeps using allCorner.
		topLeftCorner = cornerTopLeft;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setCornerTopRight(int cornerTopRight) {
		topRightCorner = cornerTopRight;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setCornerBottomRight(int cornerBottomRight) {
		bottomRightCorner = cornerBottomRight;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setCornerBottomLeft(int cornerBottomLeft) {
		bottomLeftCorner = cornerBottomLeft;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setCorner(int all) {
		// Any int, 0 included, differs from Float.MIN_VALUE, so after this call the uniform radius
		// applies and setViewBackground ignores the per-corner values.
		allCorner = all;

		setViewBackground();
	}

	@SuppressWarnings("SameParameterValue")
	public void setCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		this.topLeftCorner = topLeft;
		this.topRightCorner = topRight;
		this.bottomRightCorner = bottomRight;
		this.bottomLeftCorner = bottomLeft;

		setViewBackground();
	}

	@SuppressWarnings("unused")
	public void setBgColor(int bgColor) {
		backgroundColor = bgColor;

		setViewBackground();
	}

	public static Drawable getCornerDrawable(float topLeft, float topRight, float bottomLeft, float bottomRight, int backgroundColor) {

		// RoundRectShape takes x and y radius pairs clockwise from top-left, so the array runs
		// top-left, top-right, bottom-right, bottom-left even though the parameters list
		// bottom-left first; for (4, 8, 12, 16) it is {4, 4, 8, 8, 16, 16, 12, 12}.
		float[] outerRadius = new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft };

		ShapeDrawable drawable = new ShapeDrawable();
		// Null inset and inner radii give a solid shape with no hole.
		drawable.setShape(new RoundRectShape(outerRadius, null, null));
		drawable.getPaint().setColor(backgroundColor);

		return drawable;
	}

	@SuppressLint("ObsoleteSdkInt")
	public static void setRoundBackground(View view, Drawable backgroundDrawable) {
		view.setBackground(backgroundDrawable);
	}
}
