package sollevik.action;

import app.screen.rules.SwitchRule;
import app.onboarding2.OnboardingFlow;

/**
 * Completion callback of the Google onboarding login; clears the host's loading state.
 */
public class GoogleCheckboxListener implements OnboardingFlow.CompletionCallback {
    public final ActionHandler host;
    public GoogleCheckboxListener(ActionHandler host, SwitchRule action) {
        this.host = host;
    }
    /**
     * Finishing the Google onboarding login ends the loading state ActionHandler switched on
     * beforehand.
     */
    @Override
    public void onCompleted() {
        this.host.host.setLoading(false);
    }
}
