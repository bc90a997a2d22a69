/*
 * Persists the rating counters and the disabled flag in the private SharedPreferences file
 * "rating_storage", one key per value. Reads fall back to 0 or false when a key is absent, so a
 * fresh install starts with rating enabled and all counts at zero. Writes go through apply, which
 * updates the in-memory copy at once and writes to disk in the background.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class SharedPreferencesRatingStore implements RatingStore {

    public final SharedPreferences preferences;
    public final String requestVersionKey;

    public SharedPreferencesRatingStore(@NotNull Context context) {

        preferences = context.getSharedPreferences("rating_storage", Context.MODE_PRIVATE);
        // The request count key includes a fixed suffix. A different suffix reads a key that does
        // not exist yet, so the count starts again from 0.
        requestVersionKey = String.format("nb_request_version_%s", "1.02.00");
    }

    @Override
    public int getWallpaperSetCount() {

        return preferences.getInt("nb_wallpaper_set", 0);
    }

    @Override
    public void setWallpaperSetCount(int count) {

        // apply returns before the disk write finishes, so a process kill right after can lose the
        // latest value.
        preferences.edit().putInt("nb_wallpaper_set", count).apply();
    }

    @Override
    public int getFavoriteClicks() {

        return preferences.getInt("nb_click_add_to_favorite", 0);
    }

    @Override
    public void setFavoriteClicks(int clicks) {

        preferences.edit().putInt("nb_click_add_to_favorite", clicks).apply();
    }

    @Override
    public int getFentaNixClicks() {

        return preferences.getInt("nb_click_add_to_auto_changer", 0);
    }

    @Override
    public void setFentaNixClicks(int clicks) {

        preferences.edit().putInt("nb_click_add_to_auto_changer", clicks).apply();
    }

    @Override
    public int getFentaNixSetCount() {

        return preferences.getInt("nb_auto_changer_set", 0);
    }

    @Override
    public void setFentaNixSetCount(int count) {

        preferences.edit().putInt("nb_auto_changer_set", count).apply();
    }

    @Override
    public int getRequestCount() {

        return preferences.getInt(requestVersionKey, 0);
    }

    @Override
    public void setRequestCount(int count) {

        preferences.edit().putInt(requestVersionKey, count).apply();
    }

    @Override
    public boolean getRatingStatus() {

        // Absent means false, so rating is allowed until setRatingStatus(true) is stored.
        return preferences.getBoolean("rating_status", false);
    }

    @Override
    public void setRatingStatus(boolean disable) {

        preferences.edit().putBoolean("rating_status", disable).apply();
    }
}
