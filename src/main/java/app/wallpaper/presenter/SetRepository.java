/*
 * Keeps the last applied wallpaper container in memory and in SharedPreferences under one key,
 * loading it once in the same way as the preview store. get() returns the stored container, or
 * else whatever the preview repository returns, so an empty set store reads through to the
 * preview. The constructor registers a FallbackListener on the preview repository, which forwards
 * preview changes to this store's listeners while nothing is set. set() writes and notifies only
 * on a real change.
 */
package app.wallpaper.presenter;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import wallpaper.ui.WallpaperContainer;

public final class SetRepository implements WallpaperContainerRepository {

    /**
     * Used both as the read-through source in get() and as the source of FallbackListener events.
     */
    public final WallpaperContainerRepository previewRepository;
    public final SharedPreferences preferences;

    /**
     * Null means nothing is set. get() may still return the preview in that case.
     */
    public WallpaperContainer container;
    /**
     * Set only after a successful parse, so a failure is retried on the next access.
     */
    public boolean loaded;
    public final ArrayList<RepositoryListener> listeners;
    @Override
    public void addListener(RepositoryListener repositoryListener) {
        if (repositoryListener != null) {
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
        if (repositoryListener != null) {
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
            // A missing key gives null, which becomes an empty string for the blank test.
            String string = this.preferences.getString("last_wallpaper_set", null);
            if (string != null) {
                str = string;
            } else {
                str = "";
            }

            // Example: no stored value leaves container null, and get() then falls through to the
            // preview.
            if (!kotlin.text.StringsKt.isBlank(str)) {
                JSONObject jSONObject = new JSONObject(string);
                this.container = WallpaperContainer.companion.fromJson(jSONObject);
            }
            this.loaded = true;
        } catch (Throwable th) {
            // Malformed JSON or a missing required key reaches the caller as an unchecked throw.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void set(WallpaperContainer wallpaperContainer) {
        load();
        // The check is by reference, since WallpaperContainer has no equals of its own. Storing
        // the same instance again does nothing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.container, wallpaperContainer)) {
            this.container = wallpaperContainer;
            String str = null;
            if (wallpaperContainer != null) {
                str = WallpaperContainer.companion.toJson(wallpaperContainer).toString();
            }
            // A null string removes the key, and apply() commits in the background.
            this.preferences.edit().putString("last_wallpaper_set", str).apply();
            // Notified after memory and preferences agree, so callbacks read the new value.
            Iterator<RepositoryListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onChanged();
            }
        }
    }

    @Override
    public WallpaperContainer get() {
        load();
        WallpaperContainer wallpaperContainer = this.container;
        // Example: container null and preview P gives P. If both are null, the result is null.
        if (wallpaperContainer != null) {
            return wallpaperContainer;
        }
        return this.previewRepository.get();
    }

    public SetRepository(WallpaperContainerRepository wallpaperContainerRepository, SharedPreferences sharedPreferences) {
        if (wallpaperContainerRepository != null) {
            this.previewRepository = wallpaperContainerRepository;
            this.preferences = sharedPreferences;
            this.listeners = new ArrayList<>();
            // The FallbackListener is not kept in a field, so nothing in this class can unregister
            // it later.
            this.previewRepository.addListener(new FallbackListener(this));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "lastWallpaperPreviewRepositoryInternal");
        throw null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
