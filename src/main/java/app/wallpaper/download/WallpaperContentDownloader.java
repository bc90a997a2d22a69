/*
 * Contract for a queued content downloader. enqueue starts a download, getState reports where a
 * request stands, and listeners receive each state change. A request carries the URL, the local
 * target path, the wallpaper id and the placement. Equality over all four fields lets collections
 * detect duplicate requests.
 */
package app.wallpaper.download;

import androidx.annotation.NonNull;

import java.util.Objects;

public interface WallpaperContentDownloader {

    boolean enqueue(@NonNull WallpaperDownloaderRequest request);

    void addListener(@NonNull DownloadListener listener);

    DownloadState getState(@NonNull WallpaperDownloaderRequest downloaderRequest);

    /**
     * Takes a local file path, not a URL.
     */
    boolean isDownloaded(@NonNull String filePath);

    /**
     * In WallpaperDownloaderImpl, DOWNLOADING covers both waiting and in-flight requests, and
     * NOT_DOWNLOADED is both the initial state and the result of any failure.
     */
    enum DownloadState {
        DOWNLOADING,
        DOWNLOADED,
        NOT_DOWNLOADED

    }

    final class WallpaperDownloaderRequest {
        //url : needed to fetch the file
        public final String url;
        //filePath : The localPathToWriteFile
        public final String filePath;
        /**
         * Part of equality, so the same URL and path under another id counts as a different
         * request.
         */
        public final String wallpaperId;
        public final WallpaperContentPlacement wallpaperContentPlacement;

        public WallpaperDownloaderRequest(@NonNull String url, @NonNull String filePath, @NonNull String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement) {
            this.url = url;
            this.filePath = filePath;
            this.wallpaperId = wallpaperId;
            this.wallpaperContentPlacement = wallpaperContentPlacement;
        }

        /**
         * WallpaperDownloaderImpl's contains checks rely on this value equality to find queued or
         * active duplicates.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof WallpaperDownloaderRequest) {
                WallpaperDownloaderRequest request = (WallpaperDownloaderRequest) o;
                return Objects.equals(url, request.url)
                        && Objects.equals(filePath, request.filePath)
                        && Objects.equals(wallpaperId, request.wallpaperId)
                        && Objects.equals(wallpaperContentPlacement, request.wallpaperContentPlacement);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A 31-multiplier hash over the same four fields as equals, with null fields counted
            // as 0, so equal requests always have equal hashes.
            int result = url != null ? url.hashCode() : 0;
            result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
            result = 31 * result + (wallpaperId != null ? wallpaperId.hashCode() : 0);
            result = 31 * result + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "WallpaperDownloaderRequest(" +
                    "url=" + url +
                    ", filePath=" + filePath +
                    ", wallpaperId=" + wallpaperId +
                    ", wallpaperContentPlacement=" + wallpaperContentPlacement +
                    ')';
        }
    }

    interface DownloadListener {
        /**
         * WallpaperDownloaderImpl calls this on the main thread through its handler.
         */
        void onStateChanged(@NonNull WallpaperDownloaderRequest request, DownloadState state);
    }

}
