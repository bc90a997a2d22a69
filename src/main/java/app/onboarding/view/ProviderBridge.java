/*
 * Exposes the on-boarding host as a ViewProvider; OnBoardingPagePresenter casts it back to reach
 * the host's view.
 */
package app.onboarding.view;

public class ProviderBridge implements OnBoardingPagePresenter.ViewProvider {


    // ====================================================
    // Dependencies
    // ====================================================
    public final OnBoardingAssembler.OnBoardingHost host;


    public ProviderBridge(OnBoardingAssembler assembler, OnBoardingAssembler.OnBoardingHost host) {
        this.host = host;
    }

}
