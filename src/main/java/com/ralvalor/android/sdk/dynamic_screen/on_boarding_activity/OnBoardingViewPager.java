/*
 * A ViewPager whose swiping can be switched off: while pagingEnabled is false, it neither
 * intercepts nor handles touch events.
 */
package com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class OnBoardingViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public OnBoardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the child pages and ignores swipes. Page changes made
        // from code do not go through these methods, so the flag does not block them.
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
