/*
 * Concrete OnBoardingHost holding the on-boarding view and its callback; bridges and hosts cast
 * back to reach both.
 */
package app.onboarding.view;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;

public class ViewListener implements OnBoardingAssembler.OnBoardingHost {


    public final OnBoardingView view;
    public final OnBoardingView.Callback listener;


    public ViewListener(OnBoardingView view, OnBoardingView.Callback listener) {
        this.view = view;
        this.listener = listener;
    }

}
