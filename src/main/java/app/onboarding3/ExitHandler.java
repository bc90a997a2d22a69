package app.onboarding3;

/**
 * Marker for components closing the on-boarding.
 */
public interface ExitHandler {
}
