package app.wallpaper.download;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

/**
 * Loads wallpaper content per placement. Listeners receive the wallpaper id, the placement and the
 * download state on each change.
 */
public interface WallpaperContentLoader   {

    public interface ContentLoadListener {
        void onStateChanged(@NonNull String wallpaperId, @NonNull WallpaperContentPlacement wallpaperContentPlacement, @NonNull DownloadState state);
    }

    void addListener(@NonNull ContentLoadListener listener);

    void startDownload(@NonNull Wallpaper wallpaper, @NonNull WallpaperContentPlacement wallpaperContentPlacement);

    void removeListener(@NonNull ContentLoadListener listener);

    WallpaperDownloadHolder getDownloadHolder(@NonNull Wallpaper wallpaper, @NonNull WallpaperContentPlacement wallpaperContentPlacement);

}
