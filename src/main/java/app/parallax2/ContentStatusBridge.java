/*
 * Registered on a WallpaperContentLoader by ParallaxContentManagerImpl, it relays each content
 * state change to that manager's listeners in registration order.
 */
package app.parallax2;

import androidx.annotation.NonNull;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;

/**
 * Forwards content status changes to the listeners of the parallax content manager.
 */
public final class ContentStatusBridge implements WallpaperContentLoader.ContentLoadListener {

    public final ParallaxContentManagerImpl repository;

    @Override
    public void onStateChanged(@NonNull String wallpaperId, @NonNull WallpaperContentPlacement wallpaperContentPlacement, @NonNull DownloadState status) {
        // Iterates the live ArrayList, so a listener that adds or removes listeners during its
        // callback makes this loop throw ConcurrentModificationException.
        for (ParallaxContentManager.ContentStatusListener listener : this.repository.listeners) {
            listener.onContentStatusChanged(wallpaperId, wallpaperContentPlacement, status);
        }
    }

    public ContentStatusBridge(ParallaxContentManagerImpl repository) {
        this.repository = repository;
    }
}
