/*
 * Downloads content requests over OkHttp with at most five active at once and a bounded pending
 * queue. enqueue rejects requests that are already finished or in progress, posts DOWNLOADING,
 * pushes the request and calls processQueue. Each DownloadCallback later removes its request from
 * activeDownloads and calls processQueue again, so the queue advances one completion at a time.
 * All state changes reach listeners through the main-thread handler.
 */
package app.wallpaper.download;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class WallpaperDownloaderImpl implements WallpaperContentDownloader {

    public final Logger analyticsManager;

    @NonNull
    public final OkHttpClient client;

    public final List<DownloadListener> listeners;

    /**
     * push adds at the head and pollLast takes from the tail, so the oldest waiting request starts
     * first and is also the one dropped on overflow.
     */
    public final LinkedList<WallpaperDownloaderRequest> pendingQueue;
    /**
     * Requests whose HTTP call is in flight; processQueue caps this list at five.
     */
    public final List<WallpaperDownloaderRequest> activeDownloads;
    /**
     * Bound to the main looper, so listeners always run on the UI thread, whichever thread posts.
     */
    public final Handler handler;

    public WallpaperDownloaderImpl(@NonNull Logger analyticsManager) {
        this.analyticsManager = analyticsManager;
        Dispatcher dispatcher = new Dispatcher();
        // Matches the five-request cap that processQueue applies to activeDownloads.
        dispatcher.setMaxRequests(5);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dispatcher(dispatcher);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        this.client = builder.build();
        this.listeners = new ArrayList<>();
        this.pendingQueue = new LinkedList<>();
        this.activeDownloads = new ArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Used by DownloadCallback; posting rather than calling directly keeps listener calls on the
     * main thread.
     */
    public static final void postState(WallpaperDownloaderImpl wallpaperDownloaderImpl, WallpaperDownloaderRequest wallpaperDownloaderRequest, DownloadState downloadState) {
        wallpaperDownloaderImpl.handler.post(new DownloadStateNotifier(wallpaperDownloaderImpl, wallpaperDownloaderRequest, downloadState));
    }

    @Override
    public boolean isDownloaded(@NonNull String localPathToWriteFile) {
        File file = new File(localPathToWriteFile);
        // Both the content and the marker must exist, so a file left without a marker counts as
        // not downloaded and is fetched again.
        return file.exists() && new File(localPathToWriteFile + ".downloaded").exists();
    }

    @Override
    public boolean enqueue(@NonNull WallpaperDownloaderRequest downloaderRequest) {
        // Returns false, posting nothing, for content already on disk or for an equal request
        // already queued or active.
        if (getState(downloaderRequest) != DownloadState.NOT_DOWNLOADED) {
            return false;
        }
        Handler handler = this.handler;
        DownloadState downloadState = DownloadState.DOWNLOADING;
        // Listeners see DOWNLOADING even if this request is later evicted from the queue.
        handler.post(new DownloadStateNotifier(this, downloaderRequest, downloadState));
        // With ten waiting, the oldest pending request is dropped and reported NOT_DOWNLOADED. For
        // example, the sixteenth enqueue while the first five are still active evicts the sixth
        // request.
        if (this.pendingQueue.size() >= 10) {
            WallpaperDownloaderRequest dropped = this.pendingQueue.pollLast();
            postState(this, dropped, DownloadState.NOT_DOWNLOADED);
        }
        this.pendingQueue.push(downloaderRequest);
        // Starts at most one request, so each enqueue or completion advances the queue by one.
        processQueue();
        return true;
    }

    @Override
    public DownloadState getState(@NonNull WallpaperDownloaderRequest downloaderRequest) {
        // The disk check comes first, so finished content reports DOWNLOADED even while a matching
        // request is still listed.
        if (isDownloaded(downloaderRequest.filePath)) {
            return DownloadState.DOWNLOADED;
        }
        // Relies on request equals. A request still waiting in pendingQueue also reports
        // DOWNLOADING.
        if (this.activeDownloads.contains(downloaderRequest) || this.pendingQueue.contains(downloaderRequest)) {
            return DownloadState.DOWNLOADING;
        }
        return DownloadState.NOT_DOWNLOADED;
    }

    public final void processQueue() {
        // At five active requests nothing starts; the next completion calls this again.
        if (this.activeDownloads.size() >= 5) {
            return;
        }
        // pollLast returns null on an empty queue, leaving nothing to start.
        final WallpaperDownloaderRequest request = this.pendingQueue.pollLast();
        if (request != null) {
            // Marked active before the call is issued, so getState keeps reporting DOWNLOADING
            // throughout.
            this.activeDownloads.add(request);
            Request.Builder builder = new Request.Builder();
            builder.url(request.url);
            // Asynchronous: DownloadCallback later runs on an OkHttp thread.
            this.client.newCall(builder.build()).enqueue(new DownloadCallback(this, request));
        }
    }

    @Override
    public void addListener(@NonNull DownloadListener listener) {
        // Duplicate registrations are ignored, so a listener hears each state once.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }
}
