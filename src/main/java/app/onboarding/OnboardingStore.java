/*
 * Marker type implemented by OnboardingManager; it declares no members.
 */
package app.onboarding;

public interface OnboardingStore {
}
