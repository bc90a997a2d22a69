/*
 * Builds the ab-test endpoint URL from the config and stores each resolved result. saveAndNotify
 * puts the result into the store's in-memory cache and its SharedPreferences, then hands it to the
 * caller's callback on the main thread. AbTestNetworkCallback calls it on every outcome, with
 * either the server's value or the default.
 */
package app.abtest2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import com.approver.wallpaper.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class AbTestResolver implements AbTestCallbacks {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    public final String url;
    public final AbTestConfig config;
    public final AbTestStore store;
    public final OkHttpClient httpClient = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    public AbTestResolver(AbTestStore store, AbTestConfig config) {
        Intrinsics.checkNotNull(store);
        Intrinsics.checkNotNull(config);
        this.store = store;
        this.config = config;
        // Both URL formats are string resources that take projectId as their one format argument;
        // the production flag decides which resource is used.
        this.url = config.production
                ? config.application.getString(R.string.abtest_url_format, config.projectId)
                : config.application.getString(R.string.abtest_dev_url_format, config.projectId);
    }

    public final void saveAndNotify(String key, String value, boolean defaultUsed, AbTestResultCallback callback) {
        final AbTestResult result = new AbTestResult(key, value, defaultUsed);
        // The store given to the constructor must be a SharedPrefsAbTestStore, because any other
        // AbTestStore makes this cast throw ClassCastException on the first save.
        final SharedPrefsAbTestStore prefsStore = (SharedPrefsAbTestStore) this.store;
        Intrinsics.checkNotNull(result);
        // The cache is written first, so reads in this process see the new value at once; apply()
        // writes the preference to disk asynchronously.
        prefsStore.cache.put(result.key, result);
        prefsStore.preferences.edit().putString(result.key, result.value).apply();

        if (callback != null) {
            // OkHttp runs its callbacks on a background thread, so the result is posted to the
            // main looper and onResult always runs on the UI thread.
            this.mainHandler.post(new Runnable() {
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
