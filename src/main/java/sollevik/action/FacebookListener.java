package sollevik.action;

import app.screen.rules.NestedRule;
import app.onboarding2.OnboardingFlow;

/**
 * Callback of the Facebook registration flow; clears the host's loading state.
 */
public class FacebookListener implements OnboardingFlow.CancelCallback {
    public final ActionHandler host;
    public FacebookListener(ActionHandler host, NestedRule action) {
        this.host = host;
    }
    /**
     * Cancelling Facebook registration ends the loading state that ActionHandler switched on
     * before starting.
     */
    @Override
    public void onCancelled() {
        this.host.host.setLoading(false);
    }

}
