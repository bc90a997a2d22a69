package app.state;

import app.onboarding2.LoginOptions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hold a reference to the state.
 */
public class StateHolder {

    /**
     * Not final, so the held login options may be replaced after construction.
     */
    public LoginOptions state;

    public StateHolder(LoginOptions state) {
        Intrinsics.checkNotNull(state);
        this.state = state;

    }
}
