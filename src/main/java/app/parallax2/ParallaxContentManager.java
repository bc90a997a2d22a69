/*
 * Contract for parallax wallpaper content. Callers query the download state and content for a
 * placement, start a download, and register listeners that are told when a wallpaper's content
 * state changes for a placement.
 */
package app.parallax2;

import androidx.annotation.NonNull;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;

public interface ParallaxContentManager {

    WallpaperStateInfo getContent(@NonNull ParallaxWallpaper parallaxWallpaper, @NonNull WallpaperContentPlacement contentPlacement);

    void download(@NonNull ParallaxWallpaper parallaxWallpaper, WallpaperContentPlacement contentPlacement);

    void removeListener(@NonNull ContentStatusListener listener);

    void addListener(@NonNull ContentStatusListener listener);

    public interface ContentStatusListener {
        void onContentStatusChanged(@NonNull String wallpaperId, @NonNull WallpaperContentPlacement contentPlacement, DownloadState status);
    }
}
