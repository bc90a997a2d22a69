/*
 * Counts how often each reminder schedule has been shown, using a HashMap cache backed by one JSON
 * string in SharedPreferences. Both public methods first call loadDisplayCounts, which parses the
 * stored JSON into the cache only until one parse succeeds. After that, every read comes from the
 * map, and each increment rewrites the whole map as JSON. The cache and the stored string stay in
 * step only if nothing else writes that preference key.
 */
package app.localpush.schedule;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared preferences based implementation of the [LocalPushDisplayCountStore].
 *
 * Use [SharedPreferences] to keep track of the number of times a [LocalPushSchedule]
 * has been shown.
 */
public final class SharedPrefsLocalPushDisplayCountStore implements LocalPushDisplayCountStore {

    public static final Companion companion = new Companion(null);
    /**
     * Set only after a parse succeeds, so a JSONException leaves it false and the next call parses
     * again.
     */
    public boolean loaded;
    public final SharedPreferences preferences;
    /**
     * Keys are the storage strings push_d1, push_d7 and push_d21; values are the display counts.
     */
    public final HashMap<String, Long> displayCounts;

    public SharedPrefsLocalPushDisplayCountStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.displayCounts = new HashMap<>();
    }

    @Override
    public long getDisplayCount(LocalPushSchedule localPushSchedule) {
        if (localPushSchedule == null) {
            Intrinsics.checkNotNullParameter(null, "localPushSchedule");
            throw null;
        }

        loadDisplayCounts();
        String localPushStorageKey;
        switch (localPushSchedule) {
            case PUSH_D1:
                localPushStorageKey = "push_d1";
                break;
            case PUSH_D7:
                localPushStorageKey = "push_d7";
                break;
            case PUSH_D21:
                localPushStorageKey = "push_d21";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // A schedule that was never incremented has no key and counts as 0; the check also keeps
        // MapsKt.getValue from throwing on a missing key.
        if (!this.displayCounts.containsKey(localPushStorageKey)) {
            return 0L;
        }

        return ((Number) kotlin.collections.MapsKt.getValue(this.displayCounts, localPushStorageKey)).longValue();
    }

    @Override
    public void incrementDisplayCount(LocalPushSchedule userListAction) {
        try {
            loadDisplayCounts();
            String localPushStorageKey;
            switch (userListAction) {
                case PUSH_D1:
                    localPushStorageKey = "push_d1";
                    break;
                case PUSH_D7:
                    localPushStorageKey = "push_d7";
                    break;
                case PUSH_D21:
                    localPushStorageKey = "push_d21";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // This calls loadDisplayCounts again, which returns at once because loaded is already
            // true. For example, stored {"push_d1":1} plus an increment of PUSH_D7 gives
            // {"push_d1":1,"push_d7":1}.
            long actionCount = getDisplayCount(userListAction);
            displayCounts.put(localPushStorageKey, actionCount + 1);

            // The JSON is rebuilt from the whole map, so entries for the other schedules are
            // written back unchanged.
            JSONObject storageIdToDisplayCountJson = new JSONObject();
            for (Map.Entry<String, Long> localPushCount : this.displayCounts.entrySet()) {
                storageIdToDisplayCountJson.put(localPushCount.getKey(), localPushCount.getValue().longValue());
            }
            preferences.edit()
                    .putString("key.storage_id_to_display_count", storageIdToDisplayCountJson.toString())
                    .apply();
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    private void loadDisplayCounts() {
        try {
            if (loaded) {
                return;
            }

            // A missing key returns null and leaves the cache empty, so every count reads 0.
            String storageIdToDisplayCountData =
                    preferences.getString("key.storage_id_to_display_count", null);

            Map<String, Long> storageIdToDisplayCount = new HashMap<>();
            if (storageIdToDisplayCountData != null) {
                JSONObject storageIdToDisplayCountJson = new JSONObject(storageIdToDisplayCountData);
                Iterator<String> iter = storageIdToDisplayCountJson.keys();
                while (iter.hasNext()) {
                    String storageId = iter.next();
                    storageIdToDisplayCount.put(storageId,
                            storageIdToDisplayCountJson.getLong(storageId));
                }
            }
            // Clearing before putAll makes the stored data replace the map's contents rather than
            // merge with them.
            displayCounts.clear();
            displayCounts.putAll(storageIdToDisplayCount);
            loaded = true;
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original JSONException propagates
        // unchanged; callers write throw rethrow(...) only so the compiler sees the method end
        // there.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
