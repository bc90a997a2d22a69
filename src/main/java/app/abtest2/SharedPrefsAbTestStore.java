/*
 * Persists ab-test results in a SharedPreferences file and mirrors them in an in-memory map. The
 * constructor loads every stored entry into the cache at once, and AbTestResolver writes to both
 * the map and the preferences on each save.
 */
package app.abtest2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SharedPrefsAbTestStore implements AbTestStore {
    public final SharedPreferences preferences;
    public final Map<String, AbTestResult> cache = new HashMap();

    public SharedPrefsAbTestStore(Context context, int version) {
        Intrinsics.checkNotNull(context);
        // Each version gets its own preferences file, so version 2 reads "ab_test_v2" and does not
        // see entries stored under other versions.
        this.preferences = context.getSharedPreferences("ab_test_v" + version, Context.MODE_PRIVATE);
        this.cache.putAll(metaToCache(this.preferences.getAll()));
    }

    private Map<String, AbTestResult> metaToCache(Map<String, ?> map) {
        Map<String, AbTestResult> cache = new HashMap();
        Iterator keys = map.keySet().iterator();

        while(keys.hasNext()) {
            String key = (String)keys.next();
            // Every stored value must be a String; the resolver only ever writes strings, and any
            // other type would throw ClassCastException here.
            String value = (String)map.get(key);
            // Results loaded from disk are always marked as non-default, because whether the
            // default was used is not persisted.
            cache.put(key, new AbTestResult(key, value, false));
        }

        return cache;
    }
}
