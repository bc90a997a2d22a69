/*
 * Holds the on-boarding completion flag read from SharedPreferences, filled lazily by load() and
 * left false when nothing is stored.
 */
package app.onboarding.storage;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public class OnBoardingStorage implements OnBoardingState {

    public final SharedPreferences preferences;
    public boolean onBoardingComplete = false;

    /**
     * Guards load() so preferences are read at most once per instance.
     */
    public boolean loaded = false;

    public OnBoardingStorage(final SharedPreferences preferences) {
        Intrinsics.checkNotNull(preferences);
        this.preferences = preferences;
    }

    // Reads the stored completion flag only once.
    public final void load() {
        if (loaded) {
            return;
        }
        // Set before the read, so every later load() call returns at once.
        loaded = true;

        // The current value, still false on a first load, is the default when the key is absent.
        onBoardingComplete = preferences.getBoolean(
                "key.key_on_boarding_complete",
                onBoardingComplete
        );
    }
}
