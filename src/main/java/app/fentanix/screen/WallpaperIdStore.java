/*
 * Keeps an ordered list of wallpaper ids and an auto-change interval in SharedPreferences. The
 * list is read lazily on the first call that needs it; if ids are found under an old unordered
 * string-set key, they are moved into a JSON array string instead. After that the in-memory list
 * is the working copy, and every change rewrites the whole array. List changes that alter
 * something save first and then notify change listeners; an interval change is only saved, and no
 * listener is told.
 */
package app.fentanix.screen;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

import org.json.JSONArray;

public final class WallpaperIdStore implements FentaNixStorage {

    public final SharedPreferences preferences;

    /**
     * Ids in saved order. addWallpaper and addWallpapers skip ids already present, while
     * setWallpapers takes its list as given; getWallpapers returns this list itself, not a copy.
     */
    public final List<String> wallpaperIds = new ArrayList<>();

    public final ArrayList<OnChangeListener> listeners = new ArrayList<>();

    /**
     * Cached copy of the stored interval, kept so that unchanged values cause no writes.
     */
    public long autoChangeInterval;

    /**
     * Set before reading, so the load runs at most once, even if the read then throws.
     */
    public boolean loaded;

    public final void loadWallpaperIds() {
        try {
            if (loaded) {
                return;
            } else {
                loaded = true;
            }

            // removing old version :
            Set<String> legacyIds = preferences.getStringSet("wallpaper_ids", EmptySet.INSTANCE);
            // A non-empty set under the old key replaces the list and skips reading the ordered key.
            // The ids are written to "wallpaper_ids_ordered" before the old key is emptied.
            if (legacyIds != null) {
                // A string set has no defined iteration order, so migrated ids take whatever order
                // the set yields.
                Collection collection = kotlin.collections.CollectionsKt.toList(legacyIds);
                if (!collection.isEmpty()) {
                    wallpaperIds.clear();
                    wallpaperIds.addAll(collection);
                    saveWallpaperIds();
                    // Writing an empty set instead of removing the key makes later loads fall
                    // through to the ordered key.
                    preferences.edit().putStringSet("wallpaper_ids", EmptySet.INSTANCE).apply();
                    return;
                }
            }

            ArrayList<String> ordered = new ArrayList<>();
            // A missing key yields "[]", which gives an empty list.
            String orderedIds = preferences.getString("wallpaper_ids_ordered", "[]");
            JSONArray jsonArray = new JSONArray(orderedIds);
            int j = jsonArray.length();

            for (int i = 0; i < j; i++) {
                // Each element is turned into text, so a number 7 in the array comes back as "7".
                Object wallpaperId = jsonArray.get(i);
                ordered.add(wallpaperId.toString());
            }

            wallpaperIds.clear();
            wallpaperIds.addAll(ordered);
        } catch (Throwable throwable) {
            // A JSON parse error, a checked JSONException, reaches the caller unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Listeners run in registration order on the calling thread.
     */
    public final void notifyListeners() {
        for (OnChangeListener listener : listeners) {
            listener.onChanged();
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public final void saveWallpaperIds() {
        JSONArray orderedIds = new JSONArray();
        for (String wallpaperId : wallpaperIds) {
            orderedIds.put(wallpaperId);
        }
        preferences.edit().putString("wallpaper_ids_ordered", orderedIds.toString()).apply();
    }

    @Override
    public List<String> getWallpapers() {
        loadWallpaperIds();
        return wallpaperIds;
    }

    @Override
    public void removeWallpapers(List<String> items) {
        loadWallpaperIds();
        // List.remove drops only the first match; the count decides whether anything is saved.
        int count = 0;
        for (String wallpaperId : items) {
            if (wallpaperIds.remove(wallpaperId)) {
                count++;
            }
        }
        // Nothing is saved or announced when no id matched, for example removing ["a"] from ["b"].
        if (count > 0) {
            saveWallpaperIds();
            notifyListeners();
        }
    }

    @Override
    public void setWallpapers(List<String> items) {
        loadWallpaperIds();
        // Always saves and notifies, even when the new list equals the old one.
        wallpaperIds.clear();
        wallpaperIds.addAll(items);
        saveWallpaperIds();
        notifyListeners();
    }

    @Override
    public void addWallpapers(List<String> idList) {
        loadWallpaperIds();
        int added = 0;
        for (String id : idList) {
            // Repeats within idList are skipped too: adding ["a","a"] to [] gives ["a"] with added
            // = 1.
            if (!wallpaperIds.contains(id)) {
                wallpaperIds.add(id);
                added += 1;
            }
        }

        if (added > 0) {
            saveWallpaperIds();
            notifyListeners();
        }
    }

    @Override
    public void setTimeInterval(long intervalMs) {
        // Writing the value that is already cached does nothing.
        if (autoChangeInterval == intervalMs) {
            return;
        }
        autoChangeInterval = intervalMs;
        preferences.edit().putLong("auto_change_time_interval", intervalMs).apply();
    }

    @Override
    public void removeWallpaper(String itemId) {
        loadWallpaperIds();
        // Only the first occurrence is removed; listeners are told only if one was found.
        boolean removed = wallpaperIds.remove(itemId);
        if (removed) {
            saveWallpaperIds();
            notifyListeners();
        }
    }

    @Override
    public void addWallpaper(String id) {
        loadWallpaperIds();
        if (wallpaperIds.contains(id)) {
            return;
        }
        wallpaperIds.add(id);
        saveWallpaperIds();
        notifyListeners();
    }

    @Override
    public void addChangeListener(OnChangeListener listener) {

        // A listener registered twice is still called once per change.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public long getTimeInterval() {
        return autoChangeInterval;
    }

    public WallpaperIdStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // The interval is read once here; -1 if the key is absent.
        this.autoChangeInterval = this.preferences.getLong("auto_change_time_interval", -1L);
    }

    // Rethrows checked JSON exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves as it came; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
