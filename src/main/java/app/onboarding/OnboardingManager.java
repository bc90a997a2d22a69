/*
 * Records that onboarding has been completed and notifies registered exit listeners, unless the
 * shared StateHolder state marks onboarding as disabled. It owns an OnboardingParser that looks
 * products up through its SkuLookup. The OnBoardingState passed in must be an OnBoardingStorage,
 * because completeOnboarding casts it in order to write the flag.
 */
package app.onboarding;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ids.SeenIds;
import app.onboarding.storage.OnBoardingState;
import app.onboarding.storage.OnBoardingStorage;
import sku.SkuLookup;
import app.state.StateHolder;
import app.navigation.ActivityNavigator.ActivityExitListener;

public class OnboardingManager implements OnboardingStore {

    public final SeenIds tracker;
    public final SkuLookup settings;
    public final StateHolder config;
    public final OnBoardingState onboardingState;
    public final ManagerListener listener;

    /**
     * Callers add listeners directly; each completion notifies them in insertion order.
     */
    public final List<ActivityExitListener> listeners = new ArrayList<>();

    public OnboardingListener currentProvider;
    /**
     * Both fields start as the same parser. The parser only stores this manager and reads settings
     * when a lookup runs, so creating it before the constructor body assigns the fields does no
     * harm.
     */
    public OnboardingListener provider = currentProvider = new OnboardingParser(this);


    public OnboardingManager(StateHolder config, SeenIds tracker, SkuLookup settings, OnBoardingState onBoardingState, ManagerListener listener) {
        Intrinsics.checkNotNull(config);
        Intrinsics.checkNotNull(tracker);
        Intrinsics.checkNotNull(settings);
        Intrinsics.checkNotNull(onBoardingState);
        Intrinsics.checkNotNull(listener);

        this.config = config;
        this.tracker = tracker;
        this.settings = settings;
        this.onboardingState = onBoardingState;
        this.listener = listener;
    }

    public void completeOnboarding() {
        if (config.state.onboardingDisabled) {
            return;
        }

        // Persist the completed flag, then notify the registered listeners
        OnBoardingStorage storage = (OnBoardingStorage) onboardingState;
        // load runs before the flag is set. apply writes the preference asynchronously, so the
        // listeners may run before the flag reaches disk.
        storage.load();
        storage.onBoardingComplete = true;
        SharedPreferences.Editor editor = storage.preferences.edit();
        editor.putBoolean("key.key_on_boarding_complete", storage.onBoardingComplete);
        editor.apply();

        for (ActivityExitListener activityExitListener : this.listeners) {
            activityExitListener.onActionComplete();
        }
    }

    public interface ManagerListener {
    }
}
