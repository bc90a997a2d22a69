package app.filter;

import app.onboarding2.OnboardingCapabilities;

/**
 * The state of the current user, with the keys that property filters use to query it.
 */
public class UserState implements FilterEvaluator.StateSource {

    // The keys of the supported properties
    public final UserStrings stateKeys;

    // The current user state
    public final OnboardingCapabilities userState;


    /**
     * Arguments are stored as given. A null one surfaces only when a property filter first reads
     * it.
     */
    public UserState(UserStrings stateKeys, OnboardingCapabilities userState) {
        this.stateKeys = stateKeys;
        this.userState = userState;
    }
}
