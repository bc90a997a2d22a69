/*
 * The three login providers reported to analytics and login callbacks.
 */
package app.onboarding2;

public enum LoginProvider {
    APPLE,
    FACEBOOK,
    GOOGLE
}
