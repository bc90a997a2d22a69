/*
 * Product lookup type for onboarding, extending SolleVikPresenter.ProductLookup without adding
 * members.
 */
package app.onboarding;

import g.a.a.a.e.j.binding.SolleVikPresenter;

public interface OnboardingListener extends SolleVikPresenter.ProductLookup {
}
