/*
 * Capabilities object whose every check returns false, so code that branches on login,
 * registration, skipping, validation or premium always takes the negative path.
 */
package app.account.noop;

import app.onboarding2.OnboardingCapabilities;

/**
 * User state for the dynamic screens beside the no-op account and billing delegates: nobody
 * logs in or registers here, so every check answers false.
 */
public final class NoOpUserCapabilities implements OnboardingCapabilities {

  @Override
  public boolean isLoggedIn() {
    return false;
  }

  @Override
  public boolean isRegistered() {
    return false;
  }

  @Override
  public boolean canSkip() {
    return false;
  }

  @Override
  public boolean isAccountValidated() {
    return false;
  }

  @Override
  public boolean isPremium() {
    return false;
  }
}
