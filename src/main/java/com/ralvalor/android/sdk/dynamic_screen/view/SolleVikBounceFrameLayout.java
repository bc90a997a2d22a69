/*
 * Pulses its content by scaling: two scale factors, a grow duration, a pause and a bounce count
 * come from XML attributes or setters, and createBounceAnimationSet turns them into one
 * AnimationSet of chained ScaleAnimations around the view centre. Attaching to a window posts the
 * set after the pause; the set's end listener posts it again, so the loop runs while the view
 * stays attached, and detaching clears the animation while startBounce stops posting. Setters for
 * the scales, duration and count rebuild the set, which the next posted run picks up.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import app.resources.StyleableRes;

@Keep
public class SolleVikBounceFrameLayout extends FrameLayout {
    /**
     * Scale percent to bounce
     */
    public static final String ds_bounceFrameLayoutScalePercent1 = "ds_bounceFrameLayoutScalePercent1";
    public static final String ds_bounceFrameLayoutScalePercent2 = "ds_bounceFrameLayoutScalePercent2";
    /**
     * Grow duration in milliseconds
     */
    public static final String ds_bounceFrameLayoutGrowDurationMillis = "ds_bounceFrameLayoutGrowDurationMillis";
    /**
     * Offset duration in Milliseconds before starting animation (time between loops)
     */
    public static final String ds_bounceFrameLayoutOffsetDurationMillis = "ds_bounceFrameLayoutOffsetDurationMillis";
    /**
     * Bounce repetition in a row
     */
    public static final String ds_bounceFrameLayoutBounceRepetition = "ds_bounceFrameLayoutBounceRepetition";
    /**
     * Defaults; extractAttributes passes each current value as the fallback, so a missing
     * attribute keeps it.
     */
    public float bounceFrameLayoutScalePercent1Internal = 0.97f;
    public float bounceFrameLayoutScalePercent2Internal = 1.08f;
    public int bounceFrameLayoutGrowDurationMillisInternal = 500;
    public int bounceFrameLayoutOffsetDurationMillisInternal = 1200;
    public int bounceFrameLayoutBounceRepetitionInternal = 2;
    // AnimationSet
    public AnimationSet bounceAnimationSet;

    @SuppressWarnings("WeakerAccess")
    public SolleVikBounceFrameLayout(Context context) {
        super(context);
        buildView(context, null, 0);
    }

    @SuppressWarnings("WeakerAccess")
    public SolleVikBounceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildView(context, attrs, 0);
    }

    @SuppressWarnings("WeakerAccess")
    public SolleVikBounceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildView(context, attrs, defStyleAttr);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // - Internals
    // -----------------------------------------------------------------------------------------------------------------

    private void buildView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes must be read first, as the set is built from these fields.
        extractAttributes(context, attrs, defStyleAttr);
        // Create bounce animation
        bounceAnimationSet = createBounceAnimationSet();
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.SolleVikBounceFrameLayout, defStyleAttr, 0);
        // -- Float scale percent 1
        bounceFrameLayoutScalePercent1Internal = ta.getFloat(StyleableRes.SolleVikBounceFrameLayout_ds_bounceFrameLayoutScalePercent1, bounceFrameLayoutScalePercent1Internal);
        // -- Float scale percent 2
        bounceFrameLayoutScalePercent2Internal = ta.getFloat(StyleableRes.SolleVikBounceFrameLayout_ds_bounceFrameLayoutScalePercent2, bounceFrameLayoutScalePercent2Internal);
        // -- Int grow duration in Millis
        bounceFrameLayoutGrowDurationMillisInternal = ta.getInt(StyleableRes.SolleVikBounceFrameLayout_ds_bounceFrameLayoutGrowDurationMillis, bounceFrameLayoutGrowDurationMillisInternal);
        // -- Int offset duration in Millis
        bounceFrameLayoutOffsetDurationMillisInternal = ta.getInt(StyleableRes.SolleVikBounceFrameLayout_ds_bounceFrameLayoutOffsetDurationMillis, bounceFrameLayoutOffsetDurationMillisInternal);
        // -- Int repetition
        bounceFrameLayoutBounceRepetitionInternal = ta.getInt(StyleableRes.SolleVikBounceFrameLayout_ds_bounceFrameLayoutBounceRepetition, bounceFrameLayoutBounceRepetitionInternal);
        // After recycle the TypedArray must not be read; every value has already been copied into
        // the fields.
        ta.recycle();
    }

    private AnimationSet createBounceAnimationSet() {
        // Passing true makes all child animations use the set's AccelerateDecelerate interpolator,
        // so each step eases in and out.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Defaults traced: with 0.97, 1.08, 500 ms and 2 bounces, step 1 of bounce 0 goes 0.97 to
        // 1.08 over 0 to 250 ms and step 2 multiplies by 1 down to 0.898 over 250 to 500 ms,
        // landing on 0.97; bounce 1 grows by 1.113 to 1.08 over 500 to 750 ms and shrinks back to
        // 0.97 over 750 to 1000 ms.
        for (int i = 0; i < bounceFrameLayoutBounceRepetitionInternal; i++) {
            // Step 1
            // The set multiplies every child's scale each frame, so only the first step is
            // absolute and later steps scale relative to where the previous step ended.
            float fromXScale = i == 0 ? bounceFrameLayoutScalePercent1Internal : 1f;
            float fromYScale = i == 0 ? bounceFrameLayoutScalePercent1Internal : 1f;
            float toXScale = i == 0 ? bounceFrameLayoutScalePercent2Internal : bounceFrameLayoutScalePercent2Internal / bounceFrameLayoutScalePercent1Internal;
            float toYScale = i == 0 ? bounceFrameLayoutScalePercent2Internal : bounceFrameLayoutScalePercent2Internal / bounceFrameLayoutScalePercent1Internal;
            int pivotType = Animation.RELATIVE_TO_SELF;
            float pivotX = 0.5f;
            float pivotY = 0.5f;
            ScaleAnimation move1Animation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, pivotType, pivotX, pivotType, pivotY);

            // Halves round down: a 501 ms grow gives two 250 ms steps at 0 and 250 ms, with the
            // next bounce starting at 501 ms.
            move1Animation.setDuration(bounceFrameLayoutGrowDurationMillisInternal / 2);
            // Each bounce starts one full grow duration after the previous one, so bounces run
            // back to back.
            move1Animation.setStartOffset(i * bounceFrameLayoutGrowDurationMillisInternal);
            animationSet.addAnimation(move1Animation);
            // Step 2
            toXScale = bounceFrameLayoutScalePercent1Internal / bounceFrameLayoutScalePercent2Internal;
            toYScale = bounceFrameLayoutScalePercent1Internal / bounceFrameLayoutScalePercent2Internal;
            fromXScale = 1f;
            fromYScale = 1f;

            ScaleAnimation move2Animation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, pivotType, pivotX, pivotType, pivotY);
            move2Animation.setDuration(bounceFrameLayoutGrowDurationMillisInternal / 2);
            // The shrink starts right when the grow step ends, halfway through the bounce.
            move2Animation.setStartOffset(i * bounceFrameLayoutGrowDurationMillisInternal + bounceFrameLayoutGrowDurationMillisInternal / 2);
            animationSet.addAnimation(move2Animation);
        }
        // Fill-after on the set is handed to every child, so each step's end scale stays applied
        // and the next step multiplies on top of it; it also leaves the view at the first scale
        // factor during the pause before the next run.
        animationSet.setFillAfter(true);
        animationSet.setFillBefore(true);

        // The listener is what keeps the loop going; without it the set would play once.
        animationSet.setAnimationListener(createAnimationListener());

        return animationSet;
    }

    private Animation.AnimationListener createAnimationListener() {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Each finished run schedules the next one after the offset pause, read at this
            // moment, so setOffsetDurationMillis changes take effect on the next loop.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Animation loop
                startBounce(bounceFrameLayoutOffsetDurationMillisInternal);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    private boolean isAttachedToWindowInternal() {
        return isAttachedToWindow();
    }

    private void startBounce(int delay) {
        // Once detached, no further run is posted, which ends the loop started in
        // onAttachedToWindow.
        if (!isAttachedToWindowInternal()) {
            return;
        }

        // A zero offset becomes 20 ms, so consecutive runs always have at least that gap.
        if (delay <= 20) {
            // Enforce a minimum delay
            delay = 20;
        }

        // The field is read when the runnable runs, so a set rebuilt by a setter during the wait
        // is the one started.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation(bounceAnimationSet);
            }
        }, delay);
    }

    private void stopBounce() {
        // Removes the running set and its filled scale, so the content returns to normal size.
        clearAnimation();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // - FrameLayout Impl
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first bounce waits one offset pause after attaching.
        startBounce(bounceFrameLayoutOffsetDurationMillisInternal);
    }

    @Override
    public void onDetachedFromWindow() {
        stopBounce();
        super.onDetachedFromWindow();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // - Setters
    // -----------------------------------------------------------------------------------------------------------------

    @SuppressWarnings("unused")
    public void setBounceRepetition(int repetition) {
        // Zero or negative becomes 1, so the set always holds at least one bounce.
        if (repetition <= 0) {
            // At least 1
            repetition = 1;
        }
        bounceFrameLayoutBounceRepetitionInternal = repetition;
        // -- Update
        bounceAnimationSet = createBounceAnimationSet();
    }

    @SuppressWarnings("unused")
    public void setGrowDurationMillis(int growDurationMillis) {
        // Negative becomes 0; with 0 every step lasts 0 ms.
        if (growDurationMillis < 0) {
            growDurationMillis = 0;
        }
        bounceFrameLayoutGrowDurationMillisInternal = growDurationMillis;
        // -- Update
        bounceAnimationSet = createBounceAnimationSet();
    }

    @SuppressWarnings("unused")
    public void setOffsetDurationMillis(int offsetDurationMillis) {
        if (offsetDurationMillis < 0) {
            offsetDurationMillis = 0;
        }
        // No rebuild: the offset is not part of the set and is read only when a run is scheduled.
        bounceFrameLayoutOffsetDurationMillisInternal = offsetDurationMillis;
    }

    @SuppressWarnings("unused")
    public void setScalePercent1(float scalePercent1) {
        // Negative scales are clamped to 0.
        if (scalePercent1 < 0f) {
            // At least 0
            scalePercent1 = 0f;
        }
        bounceFrameLayoutScalePercent1Internal = scalePercent1;
        // -- Update
        bounceAnimationSet = createBounceAnimationSet();
    }

    @SuppressWarnings("unused")
    public void setScalePercent2(float scalePercent2) {
        if (scalePercent2 < 0f) {
            // At least 0
            scalePercent2 = 0f;
        }
        bounceFrameLayoutScalePercent2Internal = scalePercent2;
        // -- Update
        bounceAnimationSet = createBounceAnimationSet();
    }
}
