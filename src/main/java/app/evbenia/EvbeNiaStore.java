/*
 * Mirrors a set of synchronization values between SharedPreferences and public fields. load copies
 * the stored values into the fields once, and save writes all ten fields back. getSnapshot loads
 * if needed, then wraps eight of the fields in a PatchInfo.SimplePatchInfo. Fields start at -1 or
 * null, and load passes each field as its own default, so a key that was never written keeps that
 * starting value.
 */
package app.evbenia;

import android.content.SharedPreferences;

import app.patch.manifest.PatchInfo;
import kotlin.jvm.internal.Intrinsics;

public class EvbeNiaStore implements EvbeNiaStoreContract {

    /**
     * The constructor reads nothing; reading waits for the first load or getSnapshot.
     */
    public EvbeNiaStore(SharedPreferences preferences) {
        Intrinsics.checkNotNull(preferences);
        this.preferences = preferences;
    }

    /**
     * The snapshot leaves out lastTriggeredTimestamp and applicationVersion. After the first load
     * it reflects the in-memory fields, including unsaved changes.
     */
    public PatchInfo getSnapshot() {

        load();

        return new PatchInfo.SimplePatchInfo(
                patchIndex,
                patchId,
                patchesId,
                smallestWidth,
                language,
                density,
                abTestId,
                abTestVariation);
    }

    public final void load() {
        // The flag is never cleared here, so values written to these preferences by other code
        // after the first load are not picked up.
        if (loaded) {
            return;
        }

        loaded = true;

        // Each current value serves as the default. For example, with no stored patch index,
        // patchIndex stays -1.
        lastTriggeredTimestamp = preferences.getLong(KEY_LAST_TRIGGERED_TIMESTAMP, lastTriggeredTimestamp);
        applicationVersion = preferences.getString(KEY_APPLICATION_VERSION, applicationVersion);
        patchIndex = preferences.getInt(KEY_PATCH_INDEX, patchIndex);
        patchId = preferences.getString(KEY_PATCH_ID, patchId);
        patchesId = preferences.getString(KEY_PATCHES_ID, patchesId);
        smallestWidth = preferences.getString(KEY_SMALLEST_WIDTH, smallestWidth);
        language = preferences.getString(KEY_LANGUAGE, language);
        density = preferences.getString(KEY_DENSITY, density);
        abTestId = preferences.getString(KEY_AB_TEST_ID, abTestId);
        abTestVariation = preferences.getString(KEY_AB_TEST_VARIATION, abTestVariation);
    }

    /**
     * save does not call load first. Calling it before load writes the -1 and null defaults over
     * any stored values. apply() updates the in-memory preferences at once and writes to disk in
     * the background.
     */
    public final void save() {

        preferences.edit()
                .putLong(KEY_LAST_TRIGGERED_TIMESTAMP, lastTriggeredTimestamp)
                .putString(KEY_APPLICATION_VERSION, applicationVersion)
                .putInt(KEY_PATCH_INDEX, patchIndex)
                .putString(KEY_PATCH_ID, patchId)
                .putString(KEY_PATCHES_ID, patchesId)
                .putString(KEY_SMALLEST_WIDTH, smallestWidth)
                .putString(KEY_LANGUAGE, language)
                .putString(KEY_DENSITY, density)
                .putString(KEY_AB_TEST_ID, abTestId)
                .putString(KEY_AB_TEST_VARIATION, abTestVariation)
                .apply();
    }

    private final static String KEY_LAST_TRIGGERED_TIMESTAMP = "key.key_latest_synchronization_triggered_timestamp";

    private final static String KEY_APPLICATION_VERSION = "key.key_latest_succeeded_synchronization_application_version";
    private final static String KEY_PATCH_INDEX = "key.key_latest_succeeded_synchronization_patch_index";
    private final static String KEY_PATCH_ID = "key.key_latest_succeeded_synchronization_patch_id";
    private final static String KEY_PATCHES_ID = "key.key_latest_succeeded_synchronization_patches_id";
    private final static String KEY_SMALLEST_WIDTH = "key.key_latest_succeeded_synchronization_qualifier_smallest_width";
    private final static String KEY_LANGUAGE = "key.key_latest_succeeded_synchronization_qualifier_language";
    private final static String KEY_DENSITY = "key.key_latest_succeeded_synchronization_qualifier_density";

    private final static String KEY_AB_TEST_ID = "key.key_latest_succeeded_synchronization_ab_test_id";
    private final static String KEY_AB_TEST_VARIATION = "key.key_latest_succeeded_synchronization_ab_test_variation";

    public final SharedPreferences preferences;

    public long lastTriggeredTimestamp = -1;

    public String applicationVersion = null;
    public int patchIndex = -1;
    public String patchId = null;
    public String patchesId = null;
    public String smallestWidth = null;
    public String language = null;
    public String density = null;

    public String abTestId = null;
    public String abTestVariation = null;

    /**
     * Set by the first load. While it is false, getSnapshot triggers a read from preferences.
     */
    public boolean loaded = false;
}
