/*
 * Holds, in final fields, what a screen is configured with: its activity source, its rules, an
 * action applier, a filter visitor, a seen-id store, analytics and three strings.
 */
package app.screen.ui;

import sollevik.action.ActionApplier;
import app.filter.FilterVisitor;
import ids.SeenIds;
import app.onboarding2.OnboardingAnalytics;
import app.screen.rules.Rule;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class ScreenConfig {

    public final ActivitySource source;
    public final List<Rule> rules;
    public final ActionApplier logic;
    public final FilterVisitor filterSource;
    public final SeenIds analytics;
    public final OnboardingAnalytics kind;
    public final String screenId;
    public final String title;
    public final String subtitle;

    /**
     * All nine arguments are required; they are checked in parameter order, so the first null one
     * raises the exception.
     */
    public ScreenConfig(ActivitySource source,
                        List<Rule> rules,
                        ActionApplier logic,
                        FilterVisitor filterSource,
                        SeenIds analytics,
                        OnboardingAnalytics kind,
                        String screenId,
                        String title,
                        String subtitle) {
        Intrinsics.checkNotNull(source);
        Intrinsics.checkNotNull(rules);
        Intrinsics.checkNotNull(logic);
        Intrinsics.checkNotNull(filterSource);
        Intrinsics.checkNotNull(analytics);
        Intrinsics.checkNotNull(kind);
        Intrinsics.checkNotNull(screenId);
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(subtitle);
        this.source       = source;
        // Copied into a new ArrayList, so later changes to the caller's list do not reach this
        // config; the copy can still be changed through the field.
        this.rules     = new ArrayList<>(rules);
        this.logic   = logic;
        this.filterSource     = filterSource;
        this.analytics = analytics;
        this.kind  = kind;
        this.screenId = screenId;
        this.title       = title;
        this.subtitle    = subtitle;
    }
}
