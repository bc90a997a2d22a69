package sollevik.action;

import app.screen.rules.CountedRule;
import app.onboarding2.OnboardingFlow;

/**
 * Callback of the social login flow; clears the host's loading state.
 */
public class TextPairListener implements OnboardingFlow.CancelCallback {
    public final ActionHandler host;
    public TextPairListener(ActionHandler host, CountedRule action) {
        this.host = host;
    }
    /**
     * Cancelling the social login ends the loading state switched on before the flow started.
     */
    @Override
    public void onCancelled() {
        this.host.host.setLoading(false);
    }

}
