/*
 * Declares no members; OnBoardingStorage implements it as a type marker.
 */
package app.onboarding.storage;

public interface OnBoardingState {
}
