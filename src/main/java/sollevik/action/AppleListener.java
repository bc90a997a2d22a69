package sollevik.action;

import app.screen.rules.ChildrenRule;
import app.onboarding2.OnboardingFlow;

/**
 * Callback of the Apple registration flow; clears the host's loading state.
 */
public class AppleListener implements OnboardingFlow.CancelCallback {
    public final ActionHandler host;
    public AppleListener(ActionHandler host, ChildrenRule action) {
        this.host = host;
    }
    /**
     * Cancelling Apple registration ends the loading state switched on before the flow started.
     */
    @Override
    public void onCancelled() {
        this.host.host.setLoading(false);
    }
}
