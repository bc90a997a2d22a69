package app.onboarding3;

/**
 * Contract implemented by the on-boarding presenter.
 */
public interface PresenterContract {
}
