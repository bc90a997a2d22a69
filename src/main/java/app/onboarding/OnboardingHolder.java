/*
 * Carries a ContextHolder as the OnboardingManager.ManagerListener implementation.
 */
package app.onboarding;

public class OnboardingHolder implements OnboardingManager.ManagerListener {

    public final ContextHolder contextHolder;

    public OnboardingHolder(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
