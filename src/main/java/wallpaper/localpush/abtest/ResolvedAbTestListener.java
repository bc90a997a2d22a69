/*
 * Singleton callback that LocalPushAbTest uses both for cached results and in the network
 * callback; it records nothing, so variant lookups always go back to the store cache.
 */
package wallpaper.localpush.abtest;

import androidx.annotation.NonNull;

import app.abtest2.AbTestCallbacks;
import app.abtest2.AbTestResult;

public final class ResolvedAbTestListener implements AbTestCallbacks.AbTestResultCallback {
    public static final ResolvedAbTestListener INSTANCE = new ResolvedAbTestListener();

    @Override
    public final void onResult(@NonNull AbTestResult it) {
        // The resolved result is not used here.
    }
}
