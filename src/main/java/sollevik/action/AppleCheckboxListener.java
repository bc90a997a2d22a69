package sollevik.action;

import app.screen.rules.FlagRule;
import app.onboarding2.OnboardingFlow;

/**
 * Completion callback of the Apple onboarding login; clears the host's loading state.
 */
public class AppleCheckboxListener implements OnboardingFlow.CompletionCallback {
    public final ActionHandler host;
    public AppleCheckboxListener(ActionHandler host, FlagRule action) {
        this.host = host;
    }
    /**
     * Finishing the Apple onboarding login ends the loading state ActionHandler switched on
     * beforehand.
     */
    @Override
    public void onCompleted() {
        this.host.host.setLoading(false);
    }
}
