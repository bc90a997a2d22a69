/*
 * Holds one on-boarding page's rules, filter, analytics, video host, texts and pager index.
 * updateItemVisibility shows or hides rule views by rule type and filter result. pageListener is
 * bound to this page so its videos follow pager events. OnBoardingNextPresenter reads items,
 * filter, title, subtitle and currentPage to report the screen and advance the pager.
 */
package app.onboarding.view;

import android.view.View;

import app.onboarding3.PageChangeSource;
import app.onboarding2.OnboardingAnalytics;
import app.filter.FilterEvaluator;
import app.filter.FilterVisitor;
import app.screen.rules.FallbackRule;
import app.screen.rules.PriorityRule;
import app.screen.rules.Rule;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingPageState implements PageController {

    public final OnboardingAnalytics state;

    public final FilterVisitor filter;

    /**
     * Must be a VideoController, since visibility updates and the page listener cast it.
     */
    public final VideoHost videoHost;

    public final PageChangeSource viewHost;

    public final List<Rule> items;

    /**
     * Created during field initialization before the constructor body runs; it only reads the
     * other fields when events fire.
     */
    public final PageChangeSource.PageChangeListener pageListener = new OnBoardingPageListener(this);

    public final String title;
    public final String subtitle;

    /**
     * This page's index in the pager; compared against event pages and incremented to advance.
     */
    public final int currentPage;

    public OnBoardingPageState(final VideoHost videoHost, final List<Rule> items, final OnboardingAnalytics state, final FilterVisitor filter, final PageChangeSource viewHost, final String title, final String subtitle, final int currentPage) {
        Intrinsics.checkNotNull(videoHost);
        Intrinsics.checkNotNull(items);
        Intrinsics.checkNotNull(state);
        Intrinsics.checkNotNull(filter);
        Intrinsics.checkNotNull(viewHost);
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(subtitle);

        this.videoHost = videoHost;
        // Copied, so later changes to the caller's list do not alter this page.
        this.items = new ArrayList<>(items);
        this.state = state;
        this.filter = filter;
        this.viewHost = viewHost;
        this.title = title;
        this.subtitle = subtitle;
        this.currentPage = currentPage;
    }

    public final void updateItemVisibility() {
        for (Rule rule : items) {
            // The priority is a view id; for FallbackRule and PriorityRule it must name a view in
            // the controller's view.
            final int priority = rule.getPriority();

            // FallbackRule views show when the filter matches and PriorityRule views show when it
            // does not; other rule types keep their visibility.
            if (rule instanceof FallbackRule) {
                ((VideoController) videoHost).view.findViewById(priority).setVisibility(((FilterEvaluator) filter).matches(rule.getFilter()) ? View.VISIBLE : View.GONE);
            } else if (rule instanceof PriorityRule) {
                ((VideoController) videoHost).view.findViewById(priority).setVisibility(!((FilterEvaluator) filter).matches(rule.getFilter()) ? View.VISIBLE : View.GONE);
            }

        }
    }
}
