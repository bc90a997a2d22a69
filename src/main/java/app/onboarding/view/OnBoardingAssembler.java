/*
 * Builds the two presenters for one on-boarding screen and wires them to shared services. Services
 * come from ServiceLocator, and small bridge objects each wrap the same host. The action presenter
 * is built first because the page presenter takes it as its applier. Page-level rule binding
 * therefore runs in pageController, and clicks route back through presenter.
 */
package app.onboarding.view;

import android.app.Activity;
import android.view.ViewGroup;

import app.onboarding2.LoginFlowListener;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingFlow;
import sollevik.action.ActionApplier;
import g.a.a.a.e.j.binding.SolleVikPresenter;
import container.ServiceLocator;
import app.dispatch.EventSink;
import ids.SeenIds;
import app.ui.layout.ViewRenderer;
import app.onboarding.OnboardingListener;
import app.onboarding.OnboardingManager;
import app.screen.rules.Countable;
import kotlin.jvm.internal.Intrinsics;

public class OnBoardingAssembler {


    // ====================================================
    // Local State
    // ====================================================
    public final ActionApplier presenter;
    /**
     * Binds rule-driven views on the page and delegates actions to presenter.
     */
    public final SolleVikPresenter pageController;


    /**
     * Every reference argument must be non-null; stepIndex is a plain index passed to the page
     * presenter.
     */
    public OnBoardingAssembler(Activity activity, OnBoardingHost host, ViewGroup pager, ViewRenderer renderer, String appId, String screenId, String version, int stepIndex) {
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(host);
        Intrinsics.checkNotNull(pager);
        Intrinsics.checkNotNull(renderer);
        Intrinsics.checkNotNull(appId);
        Intrinsics.checkNotNull(screenId);
        Intrinsics.checkNotNull(version);
        // Dependencies
        OnboardingFlow callbacks = ServiceLocator.getInstance().callbacks;
        Countable counter = ServiceLocator.getLogger();
        EventSink errorReporter = ServiceLocator.getDispatcher();
        SeenIds ids = ServiceLocator.getIdGenerator();
        LoginFlowListener hooks = ServiceLocator.getInstance().hooks;
        OnboardingAnalytics analytics = ServiceLocator.getDelegate();
        // getOnBoarding() must return an OnboardingManager here, or this cast throws.
        OnboardingListener provider = ((OnboardingManager) ServiceLocator.getOnBoarding()).provider;
        // Built before the presenters because the page presenter takes it as its view provider.
        OnBoardingPagePresenter.ViewProvider viewProvider = new ProviderBridge(this, host);


        // Each bridge wraps the same host, so later casts on either presenter reach one shared
        // ViewListener.
        this.presenter = new OnBoardingNextPresenter(activity, callbacks, counter, new OnBoardingPresenterHost(this, host), hooks, pager, ids, analytics, new NavigatorBridge(this, host), appId, screenId, version);
        // Uses presenter as its applier, so this line must stay after the assignment above.
        this.pageController = new OnBoardingPagePresenter(activity, presenter, new VideoReaderListener(this, host), errorReporter, analytics, pager, appId, screenId, provider, viewProvider, stepIndex);
    }


    /**
     * Has no members; the bridges cast it to ViewListener to reach the view and its callback.
     */
    public interface OnBoardingHost {
    }

}
