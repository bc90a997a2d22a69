/*
 * Rule that carries an onboarding screen event kind along with its priority and filter.
 */
package app.screen.rules;

import app.filter.Filter;
import app.onboarding2.OnboardingAnalytics;

public class TypedRule extends BaseRule {

    /**
     * Starts as OTHER and is not final, so callers can reassign it.
     */
    public OnboardingAnalytics.ScreenEvent kind;

    public TypedRule(int priority, Filter filter) {
        super(priority, filter);
        this.kind = OnboardingAnalytics.ScreenEvent.OTHER;
    }
}
