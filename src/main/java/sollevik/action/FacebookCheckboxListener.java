package sollevik.action;

import app.screen.rules.ToggleRule;
import app.onboarding2.OnboardingFlow;

/**
 * Completion callback of the Facebook onboarding login; clears the host's loading state.
 */
public class FacebookCheckboxListener implements OnboardingFlow.CompletionCallback {
    public final ActionHandler host;
    public FacebookCheckboxListener(ActionHandler host, ToggleRule action) {
        this.host = host;
    }
    /**
     * Finishing the Facebook onboarding login ends the loading state ActionHandler switched on
     * beforehand.
     */
    @Override
    public void onCompleted() {
        this.host.host.setLoading(false);
    }
}
