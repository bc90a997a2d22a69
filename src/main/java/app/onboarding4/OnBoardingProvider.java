/*
 * Static holder for the shared OnBoarding instance; it is null until something assigns it.
 */
package app.onboarding4;

public final class OnBoardingProvider {

    public static OnBoarding instance;
}
