/*
 * Resolves in-app products by id by delegating to the SkuLookup of its OnboardingManager.
 */
package app.onboarding;

import app.onboarding2.InAppProduct;

public class OnboardingParser implements OnboardingListener {

    public final OnboardingManager manager;

    @Override
    public InAppProduct findProduct(CharSequence id) {
        return manager.settings.find(id);
    }

    public OnboardingParser(OnboardingManager manager) {
        this.manager = manager;
    }
}
