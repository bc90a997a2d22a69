package app.state;

import app.onboarding2.LoginOptions;
import g.e.b.e.x.w;

/**
 * Hold a reference to the state.
 */
public class StateHolder {

    /**
     * Not final, so the held login options may be replaced after construction.
     */
    public LoginOptions state;

    public StateHolder(LoginOptions state) {
        w.o(state);
        this.state = state;

    }
}
