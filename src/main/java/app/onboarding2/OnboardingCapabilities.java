/*
 * Flags an onboarding flow queries about the current user's account state.
 */
package app.onboarding2;

public interface OnboardingCapabilities {

    boolean isLoggedIn();

    boolean isRegistered();

    boolean canSkip();

    boolean isAccountValidated();

    boolean isPremium();
}
