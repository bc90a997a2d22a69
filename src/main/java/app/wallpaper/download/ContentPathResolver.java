/*
 * Maps each content placement to a remote URL or a local path by enum ordinal. Each call fetches
 * the URL provider or the metadata provider from the lazies of a WallpaperContentProviders
 * instance. isDownloaded tests only that the path exists, without the .downloaded marker that
 * WallpaperDownloaderImpl requires.
 */
package app.wallpaper.download;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

import java.io.File;

// Resolves the download URL and the local path of a wallpaper's content for each placement.
public final class ContentPathResolver implements WallpaperStatusManagerImpl.PathProvider {

    /**
     * Source of both providers; each static getter resolves a lazy value, so the first call
     * creates the provider and later calls reuse it.
     */
    public final WallpaperContentProviders service;

    public ContentPathResolver(WallpaperContentProviders service) {
        this.service = service;
    }

    @Override
    public String getDownloadUrl(@NonNull Wallpaper wallpaper, @NonNull WallpaperContentPlacement wallpaperContentPlacement) {
        // Ordinals follow the enum's declaration order: 0 THUMBNAIL, 1 PREVIEW, 2 FULLSCREEN. For
        // example, PREVIEW gives 1, takes the else branch and returns getDownloadUrl; reordering
        // the enum changes which URL is chosen.
        int ordinal = wallpaperContentPlacement.ordinal();
        if (ordinal == 0) {
            return WallpaperContentProviders.getUrlWallpaperProvider(this.service).getThumbnailUrl(wallpaper);
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return WallpaperContentProviders.getUrlWallpaperProvider(this.service).getFullscreenUrl(wallpaper);
            }
            // Reached only if the enum gains a fourth constant.
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            return WallpaperContentProviders.getUrlWallpaperProvider(this.service).getDownloadUrl(wallpaper);
        }
    }

    @Override
    public String getWallpaperId(@NonNull Wallpaper wallpaper, @NonNull WallpaperContentPlacement wallpaperContentPlacement) {
        // Same ordinal mapping: THUMBNAIL uses getThumbnailPath, PREVIEW getFileName, and
        // FULLSCREEN getFullscreenPath.
        int ordinal = wallpaperContentPlacement.ordinal();
        if (ordinal == 0) {
            return WallpaperContentProviders.getWallpaperPathProvider(this.service).getThumbnailPath(wallpaper);
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return WallpaperContentProviders.getWallpaperPathProvider(this.service).getFullscreenPath(wallpaper);
            }
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            return WallpaperContentProviders.getWallpaperPathProvider(this.service).getFileName(wallpaper);
        }
    }

    @Override
    public boolean isDownloaded(@NonNull String wallpaper) {
        // A plain existence test, so a directory unpacked from a zip also counts.
        return new File(wallpaper).exists();
    }
}
