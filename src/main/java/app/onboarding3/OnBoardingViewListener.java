/*
 * Callback for OnBoardingView children that keeps a reference to its OnBoardingActivity and
 * defines nothing beyond that field and the constructor.
 */
package app.onboarding3;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

/**
 * Listener for children [OnBoardingView] callbacks.
 */
public class OnBoardingViewListener implements OnBoardingView.Callback {

    public final OnBoardingActivity activity;

    public OnBoardingViewListener(OnBoardingActivity activity) {
        this.activity = activity;
    }
}
