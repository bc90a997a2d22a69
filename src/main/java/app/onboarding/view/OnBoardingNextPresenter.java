/*
 * Action handler that advances the on-boarding pager when a StaticRule is applied and passes every
 * other rule to ActionHandler. It expects navigator2 to be a NavigatorBridge whose host is a
 * ViewListener. That view's presenter must be an OnBoardingPageState. Before moving on, it reports
 * the screen as displayed, with a flag saying whether any group rule matched.
 */
package app.onboarding.view;

import android.app.Activity;
import android.view.ViewGroup;

import app.onboarding3.OnBoardingViewListener;
import app.onboarding2.LoginFlowListener;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingFlow;
import sollevik.action.ActionHandler;
import app.filter.Filter;
import app.filter.FilterEvaluator;
import ids.SeenIds;
import app.screen.rules.Countable;
import app.screen.rules.GroupRule;
import app.screen.rules.Rule;
import app.screen.rules.StaticRule;
import kotlin.jvm.internal.Intrinsics;

public class OnBoardingNextPresenter extends ActionHandler {


    // ====================================================
    // Dependencies
    // ====================================================
    public final Navigator navigator2;


    public OnBoardingNextPresenter(Activity activity, OnboardingFlow flow, Countable countable, ActionHandler.Host host, LoginFlowListener hooks, ViewGroup pager, SeenIds ids, OnboardingAnalytics analytics, Navigator navigator, String appKey, String screenId, String version) {
        super(activity, flow, countable, host, hooks, pager, ids, analytics, appKey, screenId, version);
        Intrinsics.checkNotNull(navigator);
        this.navigator2 = navigator;
    }


    @Override
    public void apply(Rule rule) {
        // The cast selects the private StaticRule overload; without it this call would recurse
        // into itself.
        if (rule instanceof StaticRule) {
            apply((StaticRule) rule);
        } else {
            super.apply(rule);
        }
    }


    /**
     * The rule argument is not read; all data comes from the current page state.
     */
    private void apply(StaticRule ignored) {
        OnBoardingPageState host = (OnBoardingPageState) ((ViewListener) (((NavigatorBridge) navigator2).host)).view.presenter;
        boolean fallback = false;
        // Sets fallback if any GroupRule's filter matches and stops at the first match; for
        // example, items [StaticRule, matching GroupRule] give true.
        for (Rule rule : host.items) {
            if (!(rule instanceof GroupRule)) {
                continue;
            }

            Filter filter = rule.getFilter();
            if (((FilterEvaluator) host.filter).matches(filter)) {
                fallback = true;
                break;
            }
        }

        // Tracking happens before the page changes, so it reports the page being left.
        host.state.trackScreenDisplayed(host.title, host.subtitle, host.currentPage, fallback);

        // Moves to the next page index; from page 2 the pager goes to 3.
        VideoController ctrl = (VideoController) host.videoHost;
        ((OnBoardingViewListener) ctrl.listener).activity.viewPager.setCurrentItem(host.currentPage + 1);
    }

    /**
     * Has no members; callers cast it to NavigatorBridge.
     */
    public interface Navigator {
    }


}
