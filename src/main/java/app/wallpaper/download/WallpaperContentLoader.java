package app.wallpaper.download;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

/**
 * Loads wallpaper content per placement. Listeners receive the wallpaper id, the placement and the
 * content once it is loaded.
 */
public interface WallpaperContentLoader   {

    public interface ContentLoadListener {
        void onContentLoaded(@NonNull String wallpaperId, @NonNull WallpaperContentPlacement wallpaperContentPlacement, @NonNull WallpaperContent content);
    }

    void addListener(@NonNull ContentLoadListener listener);

    void startDownload(@NonNull Wallpaper wallpaper, @NonNull WallpaperContentPlacement wallpaperContentPlacement);

    void removeListener(@NonNull ContentLoadListener listener);

    WallpaperDownloadHolder getDownloadHolder(@NonNull Wallpaper wallpaper, @NonNull WallpaperContentPlacement wallpaperContentPlacement);

}
