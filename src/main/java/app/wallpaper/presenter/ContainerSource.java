/*
 * Read side of the current wallpaper container: get() returns the container to show, and listeners
 * hear onChanged when it may differ.
 */
package app.wallpaper.presenter;

import wallpaper.ui.WallpaperContainer;

public interface ContainerSource {
    interface ContainerSourceListener {
        void onChanged();
    }
    void addListener(ContainerSourceListener containerSourceListener);
    void removeListener(ContainerSourceListener containerSourceListener);
    WallpaperContainer get();
}
