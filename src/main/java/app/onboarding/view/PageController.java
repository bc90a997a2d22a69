/*
 * Declares no members; OnBoardingPageState implements it as a type marker.
 */
package app.onboarding.view;

public interface PageController {
}
