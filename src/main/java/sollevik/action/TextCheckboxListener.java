package sollevik.action;

import app.screen.rules.LimitRule;
import app.onboarding2.OnboardingFlow;

/**
 * Completion callback of the purchase flow; clears the host's loading state.
 */
public class TextCheckboxListener implements OnboardingFlow.CompletionCallback {
    public final ActionHandler host;
    public TextCheckboxListener(ActionHandler host, LimitRule action) {
        this.host = host;
    }
    /**
     * Completing the purchase started for a LimitRule ends the loading state switched on
     * beforehand.
     */
    @Override
    public void onCompleted() {
        this.host.host.setLoading(false);
    }
}
