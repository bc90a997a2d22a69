package sollevik.action;

import app.screen.rules.CompositeRule;
import app.onboarding2.OnboardingFlow;

/**
 * Callback of the Google registration flow; clears the host's loading state.
 */
public class GoogleListener implements OnboardingFlow.CancelCallback {
    public final ActionHandler host;
    public GoogleListener(ActionHandler host, CompositeRule action) {
        this.host = host;
    }
    /**
     * Cancelling Google registration ends the loading state that ActionHandler switched on before
     * starting.
     */
    @Override
    public void onCancelled() {
        this.host.host.setLoading(false);
    }

}
