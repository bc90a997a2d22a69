/*
 * Exposes the on-boarding host as a Navigator; OnBoardingNextPresenter casts it back to reach that
 * host as a ViewListener.
 */
package app.onboarding.view;

public class NavigatorBridge implements OnBoardingNextPresenter.Navigator {


    // ====================================================
    // Dependencies
    // ====================================================
    public final OnBoardingAssembler.OnBoardingHost host;


    public NavigatorBridge(OnBoardingAssembler assembler, OnBoardingAssembler.OnBoardingHost host) {
        this.host = host;
    }

}
