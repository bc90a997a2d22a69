/*
 * Keeps the sync contract and onboarding store passed at construction, and rejects null for
 * either. It adds no behavior beyond storing them, since ActivityNavigator declares no methods to
 * implement.
 */
package app.navigation;

import app.onboarding.OnboardingStore;
import app.patch.sync.SyncContract;
import kotlin.jvm.internal.Intrinsics;

public class ActivityNavigatorImpl implements ActivityNavigator {

    public ActivityNavigatorImpl(SyncContract synchronizer,
                                 OnboardingStore bridge) {
        Intrinsics.checkNotNull(synchronizer);
        Intrinsics.checkNotNull(bridge);

        this.syncManager = synchronizer;
        this.onboardingManager = bridge;
    }

    public final SyncContract syncManager;
    public final OnboardingStore onboardingManager;
}
