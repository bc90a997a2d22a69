package sollevik.action;

import app.screen.rules.RangeRule;
import app.onboarding2.OnboardingFlow;

/**
 * Completion callback of the purchase flow; clears the host's loading state.
 */
public class CheckboxTextListener implements OnboardingFlow.CompletionCallback {
    public final ActionHandler host;
    public CheckboxTextListener(ActionHandler host, RangeRule action) {
        this.host = host;
    }
    /**
     * Completing the purchase started for a RangeRule ends the loading state switched on
     * beforehand.
     */
    @Override
    public void onCompleted() {
        this.host.host.setLoading(false);
    }
}
