/*
 * Failure listener for the GroupRule login flow; its constructor keeps none of its arguments.
 */
package sollevik.action;

import app.screen.rules.GroupRule;
import app.onboarding2.LoginFlowListener;

public class PendingRequestListener implements LoginFlowListener.FailureListener {

    public PendingRequestListener(ActionHandler host, GroupRule action, String username) {
    }
}
