/*
 * Serves as the on-boarding action handler's host by reaching the activity through the host. The
 * host must be a ViewListener whose callback is an OnBoardingViewListener. notifyResult maps the
 * screen result to an analytics event and records completion with the current pager position. It
 * then closes the activity and marks on-boarding complete, in that order. The other methods toggle
 * the loader, read label text and open links.
 */
package app.onboarding.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

import app.onboarding3.ActivityExitHandler;
import app.onboarding3.OnBoardingPresenter;
import app.onboarding3.OnBoardingViewListener;
import app.onboarding3.PresenterContract;
import app.onboarding2.OnboardingAnalytics;
import sollevik.action.ActionHandler;
import app.onboarding.OnboardingManager;
import g.e.b.e.x.AppHelpers;

public class OnBoardingPresenterHost implements ActionHandler.Host {


    // ====================================================
    // Dependencies
    // ====================================================
    public final OnBoardingAssembler.OnBoardingHost host;


    public OnBoardingPresenterHost(OnBoardingAssembler assembler, OnBoardingAssembler.OnBoardingHost host) {
        this.host = host;
    }


    @Override
    public void notifyResult(OnboardingAnalytics.ScreenEvent result, final String source) {


        // Maps the screen result to the on-boarding event reported to analytics
        OnboardingAnalytics.OnBoardingEvent event = OnboardingAnalytics.OnBoardingEvent.OTHER;
        // Maps by enum position, so reordering ScreenEvent constants changes the mapping. Ordinals
        // 1 and 5 both map to skip, and 3, 4 and later ones stay OTHER.
        switch (result.ordinal()) {
            case 0:
                event = OnboardingAnalytics.OnBoardingEvent.ON_BOARDING_BUY_COMPLETED;
                break;
            case 1:
                event = OnboardingAnalytics.OnBoardingEvent.ON_BOARDING_SKIP_CLICKED;
                break;
            case 2:
                event = OnboardingAnalytics.OnBoardingEvent.ON_BOARDING_OFFER_PREMIUM_PASS_COMPLETED;
                break;
            case 5:
                event = OnboardingAnalytics.OnBoardingEvent.ON_BOARDING_SKIP_CLICKED;
                break;
            default:
                break;
        }

        final OnBoardingViewListener listener = ((OnBoardingViewListener) (((ViewListener) host).listener));
        final OnBoardingActivity activity = listener.activity;
        final PresenterContract presenter = activity.presenter;

        // Position is read before closing, while the pager still holds it.
        final int position = activity.getCurrentPosition();

        final OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) presenter;
        // The result of hasFilterForPage for the current position is passed as the last-step flag.
        final boolean lastStep = onBoardingPresenter.hasFilterForPage(position);
        // Tracked first so the event is recorded before the activity closes and on-boarding is
        // marked complete.
        onBoardingPresenter.configStore.trackOnBoardingCompleted(onBoardingPresenter.screenId, onBoardingPresenter.screenName, position, lastStep, event, source);
        ((ActivityExitHandler) onBoardingPresenter.exitHandler).close(false);
        ((OnboardingManager) onBoardingPresenter.eventSink).completeOnboarding();
    }


    @Override
    public void setLoading(boolean loading) {

        final OnBoardingViewListener listener = ((OnBoardingViewListener) (((ViewListener) host).listener));
        listener.activity.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }


    @Override
    public String getString(int id) {
        // The id must name a TextView inside the host view, or the cast throws.
        return ((TextView) ((ViewListener) host).view.findViewById(id)).getText().toString();
    }


    @Override
    public void onLinkOpened(String address) {
        // The view's context must be an Activity for this cast to succeed.
        Context host2 = ((ViewListener) host).view.getContext();
        AppHelpers.openUrl((Activity) host2, address);
    }

}
