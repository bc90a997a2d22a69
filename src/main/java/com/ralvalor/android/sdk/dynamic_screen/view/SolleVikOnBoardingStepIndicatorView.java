/*
 * Draws one circle per page of the attached pager's adapter, as a fill and then an outline, plus a
 * filled circle for the current page. That circle follows scroll offsets or, with snap on, jumps
 * on selection. setViewPager registers the view for the pager's callbacks, and the setters only
 * change paints or geometry and redraw. onDraw and onMeasure share one geometry: circles of the
 * given radius with a gap of one radius, along the axis the orientation resource picks.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.Integers;

/**
 * Row (or column) of circles, one per onboarding step; the filled circle follows the pager.
 */
@Keep
public class SolleVikOnBoardingStepIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True when the orientation resource is 0; any other value lays the circles out vertically,
     * and drawCircle then swaps x and y.
     */
    private final boolean horizontal;
    private ViewPager viewPager;
    private float radius;
    private boolean centered;
    private boolean snap;
    private int currentPage;
    /**
     * Fraction of the way from currentPage to the next page, as the pager reports while scrolling;
     * onDraw ignores it in snap mode.
     */
    private float pageOffset;

    public SolleVikOnBoardingStepIndicatorView(Context context) {
        this(context, null);
    }

    public SolleVikOnBoardingStepIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontal = getResources().getInteger(Integers.dynamic_screen_on_boarding_step_indicator_orientation) == 0;
        float density = getResources().getDisplayMetrics().density;
        // Until the screen sets its own: hollow step circles with a light stroke, the current
        // step filled white, the row centred.
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
        strokePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        radius = 4 * density;
        centered = true;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Centre-to-centre distance: a diameter plus a gap of one radius.
        float step = radius * 3;
        float length = horizontal ? getWidth() : getHeight();
        float start = (horizontal ? getPaddingLeft() : getPaddingTop()) + radius;
        if (centered) {
            // The row spans count * step - radius from the first circle's outer edge to the last
            // one's, so this centres it on the view and ignores padding. For example, width 100,
            // radius 4 and 3 pages give step 12 and span 32, with centres at 38, 50 and 62.
            start = length / 2f - (count * step - radius) / 2f + radius;
        }
        // The cross axis is not centred: circles sit one radius inside the leading padding.
        float cross = (horizontal ? getPaddingTop() : getPaddingLeft()) + radius;
        for (int i = 0; i < count; i++) {
            float along = start + i * step;
            drawCircle(canvas, along, cross, pagePaint);
            // A zero stroke width would draw a hairline, so a width of zero switches the outline
            // off instead.
            if (strokePaint.getStrokeWidth() > 0) {
                drawCircle(canvas, along, cross, strokePaint);
            }
        }
        // In the example above, page 1 scrolled halfway (offset 0.5) puts the filled circle at 38
        // + 1.5 * 12 = 56, between the second and third circles.
        float filled = start + (currentPage + (snap ? 0 : pageOffset)) * step;
        drawCircle(canvas, filled, cross, fillPaint);
    }

    private void drawCircle(Canvas canvas, float along, float cross, Paint paint) {
        if (horizontal) {
            canvas.drawCircle(along, cross, radius, paint);
        } else {
            canvas.drawCircle(cross, along, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one page is measured, so an indicator with no adapter still gets a non-zero
        // size.
        int count = Math.max(getCount(), 1);
        // The span plus 2 pixels plus the padding along the axis; with radius 4 and 3 pages that
        // is 32 + 2 = 34 before padding.
        int along = (int) Math.ceil(count * radius * 3 - radius + 2 + (horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom()));
        // A diameter plus the stroke width and 1 pixel, so the outline, which reaches past the
        // radius, fits.
        int cross = (int) Math.ceil(radius * 2 + strokePaint.getStrokeWidth() + 1 + (horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight()));
        setMeasuredDimension(resolveSize(horizontal ? along : cross, widthMeasureSpec), resolveSize(horizontal ? cross : along, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap the scroll callbacks have already moved the circle, so selection only
        // matters when offsets are ignored.
        if (snap) {
            currentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
