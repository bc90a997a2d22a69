/*
 * Exposes the onBoarding flow to the host through the OnBoarding interface. Both methods cast the
 * host to ActivityNavigatorImpl to reach its onboarding manager and storage, so any other
 * ActivityNavigator fails with ClassCastException. isPending reloads the stored completion flag.
 * start checks that sync is SYNCHRONIZED and that onBoarding is not complete before launching
 * OnBoardingActivity.
 */
package app.onboarding4;

import androidx.annotation.NonNull;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

import app.navigation.ActivityNavigator;
import app.navigation.ActivityNavigatorImpl;
import app.onboarding.OnboardingHolder;
import app.onboarding.OnboardingManager;
import app.onboarding.storage.OnBoardingStorage;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;

/**
 * Feature interface implementation.
 * Represent the onBoarding feature to the host.
 */
public final class FeatureOnBoarding implements OnBoarding {

    @NonNull
    public final ActivityNavigator featureHost;

    public FeatureOnBoarding(@NonNull ActivityNavigator featureHost) {
        this.featureHost = featureHost;
    }

    @Override
    public boolean isPending() {
        OnBoardingStorage onBoardingStorage = (OnBoardingStorage) ((OnboardingManager) ((ActivityNavigatorImpl) featureHost).onboardingManager).onboardingState;
        // Reloaded on each call, so the returned flag reflects what storage holds now rather than
        // an earlier read.
        onBoardingStorage.load();
        return !onBoardingStorage.onBoardingComplete;
    }

    @Override
    public void start() {
        ActivityNavigator.ExitAction finishMode = ActivityNavigator.ExitAction.FINISH_WITH_AFFINITY;
        ActivityNavigatorImpl navigator = (ActivityNavigatorImpl) featureHost;
        if (((SyncManager) navigator.syncManager).state != SyncContract.SyncState.SYNCHRONIZED) {
            throw new IllegalStateException("Feature not initialized");
        }
        OnboardingManager onboardingManager = (OnboardingManager) navigator.onboardingManager;
        // This runs before the completion check. A call that throws because onBoarding is finished
        // has already switched currentProvider, while a sync failure leaves it untouched.
        onboardingManager.currentProvider = onboardingManager.provider;
        OnBoardingStorage onBoardingStorage = (OnBoardingStorage) onboardingManager.onboardingState;
        onBoardingStorage.load();
        if (onBoardingStorage.onBoardingComplete) {
            throw new IllegalStateException("SolleVik onBoarding already complete. Please do no start it again");
        }
        // A fresh page id is generated for each start and passed to the activity together with the
        // application context and FINISH_WITH_AFFINITY.
        String pageId = onboardingManager.tracker.generateId();
        OnBoardingActivity.start(((OnboardingHolder) onboardingManager.listener).contextHolder.appContext, pageId, finishMode);
    }
}
