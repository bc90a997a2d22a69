/*
 * Contract for a single-slot WallpaperContainer store: set replaces the value, get reads it, and
 * RepositoryListeners hear onChanged after a change.
 */
package app.wallpaper.presenter;

import wallpaper.ui.WallpaperContainer;

public interface WallpaperContainerRepository {
    interface RepositoryListener {
        void onChanged();
    }
    void addListener(RepositoryListener repositoryListener);

    void removeListener(RepositoryListener repositoryListener);

    void set(WallpaperContainer wallpaperContainer);

    WallpaperContainer get();
}
