/*
 * Binds rule-driven views on one on-boarding page. For FilterRule and StaticRule, the rule's
 * priority is used as a view id inside rootView. A missing view is reported as an OnBoardingFailed
 * error naming appKey and stepIndex. A found FilterRule view joins the host view's overlayViews. A
 * found StaticRule view gets a click listener that applies the rule. Other rules go to
 * SolleVikPresenter.
 */
package app.onboarding.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.onboarding2.ErrorEvent;
import app.onboarding2.OnboardingAnalytics;
import sollevik.action.ActionApplier;
import g.a.a.a.e.j.binding.SolleVikPresenter;
import app.dispatch.EventSink;
import app.dispatch.ScreenEventDispatcher;
import app.screen.rules.FilterRule;
import app.screen.rules.Rule;
import app.screen.rules.StaticRule;

public class OnBoardingPagePresenter extends SolleVikPresenter {


    // ====================================================
    // Dependencies
    // ====================================================
    public final EventSink errorReporter;
    /**
     * Must be a ProviderBridge whose host is a ViewListener.
     */
    public final ViewProvider viewProvider;


    // ====================================================
    // Local State
    // ====================================================
    public final int stepIndex;


    public OnBoardingPagePresenter(Activity activity, ActionApplier applier, SolleVikPresenter.ViewCallbacks binding, EventSink errorReporter, OnboardingAnalytics analytics, ViewGroup pager, String appKey, String screenId, SolleVikPresenter.ProductLookup products, ViewProvider viewProvider, int stepIndex) {
        super(activity, applier, binding, analytics, pager, products, appKey, screenId);
        this.errorReporter = errorReporter;
        this.viewProvider = viewProvider;
        this.stepIndex = stepIndex;
    }


    @Override
    public void apply(Rule rule) {
        if (rule instanceof FilterRule) {
            apply((FilterRule) rule);
        } else if (rule instanceof StaticRule) {
            apply((StaticRule) rule);
        } else {
            super.apply(rule);
        }
    }


    private void apply(FilterRule rule) {
        // priority holds a view id, not an ordering value.
        View v = rootView.findViewById(rule.priority);
        if (v == null) {
            ((ScreenEventDispatcher) errorReporter).dispatchMessage(ErrorEvent.ErrorCode.OnBoardingFailed, "Cannot find fadeOnScroll view on " + appKey + " stepIndex " + stepIndex);
        } else {
            ViewListener host = (ViewListener) ((ProviderBridge) viewProvider).host;

            // The view is added without a duplicate check, so binding the same rule twice adds it
            // twice.
            host.view.overlayViews.add(v);
        }
    }


    private void apply(StaticRule rule) {
        View view = rootView.findViewById(rule.priority);
        if (view == null) {
            ((ScreenEventDispatcher) errorReporter).dispatchMessage(ErrorEvent.ErrorCode.OnBoardingFailed, "Cannot find static rule view on " + appKey + " stepIndex " + stepIndex);
            // Stops so no listener is set on a missing view.
            return;
        }
        // Replaces any click listener already set on the view.
        view.setOnClickListener(new OnBoardingClickListener(this, rule));
    }


    public interface ViewProvider {
    }

}
