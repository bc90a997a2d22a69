/*
 * Keeps the last previewed wallpaper container in memory and persists it as JSON under one
 * SharedPreferences key. load() reads and parses the stored string once, guarded by loaded. get()
 * and set() both call load() first, so the stored value is in place before any comparison or
 * return. set() writes only when the new value differs, stores null to clear the slot, and then
 * calls onChanged on every listener.
 */
package app.wallpaper.presenter;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import wallpaper.ui.WallpaperContainer;

public final class PreviewRepository implements WallpaperContainerRepository {

    public final SharedPreferences preferences;

    /**
     * Null means no preview is held, either because none was stored or because it was cleared.
     */
    public WallpaperContainer container;
    /**
     * Becomes true only after parsing succeeds, so a failed parse leaves it false and the next get
     * or set tries again.
     */
    public boolean loaded;
    public final ArrayList<RepositoryListener> listeners;
    @Override
    public void addListener(RepositoryListener repositoryListener) {
        // Duplicates are ignored, so each listener hears one onChanged per change.
        if (repositoryListener!= null) {
            if (this.listeners.contains(repositoryListener)) {
                return;
            }
            this.listeners.add(repositoryListener);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    @Override
    public void removeListener(RepositoryListener repositoryListener) {
        if (repositoryListener!= null) {
            this.listeners.remove(repositoryListener);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    public final void load() {
        String str;
        try {
            if (this.loaded) {
                return;
            }
            // A missing key gives null. That null is swapped for an empty string only for the
            // blank test, and the JSON is parsed from the original string.
            String string = this.preferences.getString("last_wallpaper_preview", null);
            if (string!= null) {
                str = string;
            } else {
                str = "";
            }

            // Example: a stored value of "   " is blank, so container stays null and loaded still
            // becomes true.
            if (!kotlin.text.StringsKt.isBlank(str)) {
                JSONObject jSONObject = new JSONObject(string);
                this.container = WallpaperContainer.companion.fromJson(jSONObject);
            }
            this.loaded = true;
        } catch (Throwable th) {
            // A JSONException from malformed text or a missing required key propagates unchecked
            // to the caller of get or set.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void set(WallpaperContainer wallpaperContainer) {
        load();
        // areEqual accepts nulls, so set(null) on an empty repository writes nothing and notifies
        // no one. WallpaperContainer does not override equals, so a new instance with identical
        // fields still counts as a change.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.container, wallpaperContainer)) {
            this.container = wallpaperContainer;
            String str = null;
            if (wallpaperContainer != null) {
                str = WallpaperContainer.companion.toJson(wallpaperContainer).toString();
            }
            // SharedPreferences.apply writes in the background, and putting a null string removes
            // the key.
            this.preferences.edit().putString("last_wallpaper_preview", str).apply();
            // Listeners run after both the field and the preferences are updated, so a get()
            // inside onChanged sees the new value.
            Iterator<RepositoryListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onChanged();
            }
        }
    }

    @Override
    public WallpaperContainer get() {
        load();
        return this.container;
    }

    public PreviewRepository(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.listeners = new ArrayList<>();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
