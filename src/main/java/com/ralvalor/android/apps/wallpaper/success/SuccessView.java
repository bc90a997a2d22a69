/*
 * Shows a centered, fixed-size banner with one line of text that stays hidden until showMessage is
 * called. The constructor inflates the layout into this view, keeps the message TextView and
 * starts the view GONE. showMessage sets the text, fades the view in, holds it, fades it out and
 * hides it again.
 */
package com.ralvalor.android.apps.wallpaper.success;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.approver.wallpaper.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A view that is displayed when an action is successful
 */
public final class SuccessView extends LinearLayout {
    /**
     * View.inflate is given this view as parent, so it attaches the layout and returns this same
     * view; animating rootView therefore animates the whole banner.
     */
    public final View rootView;
    public final TextView messageView;

    public SuccessView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        View view = inflate(context, R.layout.success_view, this);
        rootView = view;
        View findViewById = view.findViewById(R.id.success_view_message);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<T>(id)");
        messageView = (TextView) findViewById;

        setGravity(Gravity.CENTER);
        setBackground(ContextCompat.getDrawable(context, R.drawable.wallpaper_screen_success_bg));
        int space = getResources().getDimensionPixelOffset(R.dimen.default_space);
        setPadding(0, space, 0, space);
        // Starts GONE so the banner takes no layout space until showMessage runs.
        setVisibility(GONE);
        setOrientation(LinearLayout.VERTICAL);
    }


    /**
     * Lets the children measure first, then replaces the result with the two dimension resources,
     * so the banner's size ignores whatever the parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
            getResources()
                .getDimensionPixelOffset(
                    R.dimen.wallpaper_screen_success_view_width),
            getResources()
                .getDimensionPixelOffset(
                    R.dimen.wallpaper_screen_success_view_height));
    }

    /**
     * Display the message with an animation
     * @param message Message to show in the view
     */
    public void showMessage(String message) {
        messageView.setText(message);
        // Used as the duration of both the fade-in and the fade-out.
        long delay = 300L;

        // Timeline with these values: fade in over 300 ms, wait 1200 ms, fade out over 300 ms,
        // then hide, about 1.8 s in all.
        rootView.animate()
            .alpha(1.0f)
            .setDuration(delay)
            .setStartDelay(0)
            .withStartAction(new Runnable() {
                // Setting alpha to 0 and making the view visible here makes the fade-in start from
                // transparent, even when a previous run left the view GONE.
                public final void run() {
                    View view = rootView;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    view.setAlpha(0.0f);
                    View view2 = rootView;
                    Intrinsics.checkNotNullExpressionValue(view2, "view");
                    view2.setVisibility(VISIBLE);
                }
            })
            .withEndAction(new Runnable() {
                public final void run() {
                    // The fade-out is started from the end action, so its 1200 ms start delay
                    // counts from the moment the fade-in finishes.
                    rootView.animate()
                        .alpha(0.0f)
                        .setDuration(delay)
                        .setStartDelay(1200)
                        .withEndAction(new Runnable() {
                            public final void run() {
                                View view = rootView;
                                Intrinsics.checkNotNullExpressionValue(view, "view");
                                // Going GONE again frees the layout space until the next
                                // showMessage.
                                view.setVisibility(GONE);
                            }
                        })
                        .start();
                }
            })
            .start();
    }

}
