/*
 * Success listener for provider selection; its constructor keeps none of its arguments.
 */
package sollevik.action;

import app.screen.rules.GroupedRule;
import app.onboarding2.LoginFlowListener;

public class ScreenShowListener implements LoginFlowListener.SuccessListener {
    public ScreenShowListener(ActionHandler host, GroupedRule action) {
    }
}
