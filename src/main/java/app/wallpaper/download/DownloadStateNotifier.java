/*
 * Runnable posted to the downloader's main-thread handler that reports one request's new state to
 * every registered listener, in registration order.
 */
package app.wallpaper.download;

import java.util.Iterator;

public final class DownloadStateNotifier implements Runnable {

    public final WallpaperDownloaderImpl downloader;
    public final WallpaperContentDownloader.WallpaperDownloaderRequest request;
    public final WallpaperContentDownloader.DownloadState state;

    public DownloadStateNotifier(WallpaperDownloaderImpl wallpaperDownloaderImpl, WallpaperContentDownloader.WallpaperDownloaderRequest wallpaperDownloaderRequest, WallpaperContentDownloader.DownloadState downloadState) {
        this.downloader = wallpaperDownloaderImpl;
        this.request = wallpaperDownloaderRequest;
        this.state = downloadState;
    }

    @Override
    public final void run() {
        // Reads the listeners list when it runs, not when it was posted, so a listener added in
        // between still receives this state.
        Iterator<WallpaperContentDownloader.DownloadListener> iterator = this.downloader.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(this.request, this.state);
        }
    }
}
