/*
 * Drives video playback for one live wallpaper, chosen by id, from the download state of its
 * PREVIEW content. setWallpaperId looks the wallpaper up in the catalog, starts its preview
 * download and calls updatePlayback. attach registers the status listener so later PREVIEW changes
 * re-run updatePlayback, and detach unregisters it and stops the player. Playback happens only
 * between attach and detach.
 */
package app.livewallpaper.view;

import java.util.Objects;

import app.livewallpaper.LiveWallpaper;
import app.livewallpaper.LiveWallpaperRepository;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContent;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.WallpaperRepository;

public final class DefaultLiveWallpaperPresenter implements LiveWallpaperPresenter {
    public final VideoPlayerContract playerView;
    public final WallpaperRepository catalogProvider;
    public final LiveWallpaperRepository liveWallpaperLocalDataProvider;

    public final WallpaperChangeListener listener;

    /**
     * Set by attach and cleared by detach; updatePlayback returns at once while this is false.
     */
    public boolean attached;
    /**
     * Null until setWallpaperId first succeeds; the status listener reads it to filter events.
     */
    public LiveWallpaper currentWallpaper;

    public DefaultLiveWallpaperPresenter(VideoPlayerContract playerView, WallpaperRepository catalogProvider,
            LiveWallpaperRepository liveWallpaperLocalDataProvider) {
        this.playerView = playerView;
        this.catalogProvider = catalogProvider;
        this.liveWallpaperLocalDataProvider = liveWallpaperLocalDataProvider;
        this.listener = new WallpaperChangeListener(this);
    }

    @Override
    public void setWallpaperId(String wallpaperId) {
        LiveWallpaper current = currentWallpaper;
        // An id equal to the current one returns with no lookup, download or restart. With no
        // current wallpaper, this matches only a null id.
        if (Objects.equals(current != null ? current.wallpaperId : null, wallpaperId)) {
            return;
        }
        Wallpaper wallpaper = catalogProvider.getWallpaper(wallpaperId);
        // The id must name a LiveWallpaper in the catalog; otherwise this throws and
        // currentWallpaper stays unchanged.
        if (!(wallpaper instanceof LiveWallpaper)) {
            throw new IllegalStateException("Wallpaper must be a live wallpaper. wallpaperId: " + wallpaperId);
        }
        LiveWallpaper liveWallpaper = (LiveWallpaper) wallpaper;
        LiveWallpaper previous = currentWallpaper;
        if (Objects.equals(previous, liveWallpaper)
                || Objects.equals(previous != null ? previous.wallpaperId : null, liveWallpaper.wallpaperId)) {
            return;
        }
        currentWallpaper = liveWallpaper;
        // The previous video stops and clears its path, so updatePlayback plays the new one once
        // its preview is DOWNLOADED. The status listener calls it again when the preview changes.
        playerView.stop();
        liveWallpaperLocalDataProvider.download(liveWallpaper, WallpaperContentPlacement.PREVIEW);
        updatePlayback();
    }

    @Override
    public void play() {
        updatePlayback();
    }

    @Override
    public void attach() {
        attached = true;
        liveWallpaperLocalDataProvider.addListener(listener);
        updatePlayback();
    }

    /**
     * Stops the player unless a current wallpaper has PREVIEW state DOWNLOADED. Otherwise it sets
     * the video path and plays only when the player has no path, so repeated calls during playback
     * do not restart it.
     */
    public final void updatePlayback() {
        if (!attached) {
            return;
        }
        LiveWallpaper wallpaper = currentWallpaper;
        if (wallpaper == null || liveWallpaperLocalDataProvider.getState(wallpaper, WallpaperContentPlacement.PREVIEW).state
                != DownloadState.DOWNLOADED) {
            playerView.stop();
            return;
        }
        if (!playerView.hasPath()) {
            WallpaperContent content = liveWallpaperLocalDataProvider.getState(wallpaper, WallpaperContentPlacement.PREVIEW).content;
            // Downloaded preview content has to be WallpaperContent.Live, otherwise this throws.
            if (!(content instanceof WallpaperContent.Live)) {
                throw new IllegalStateException(
                        "wallpaperLocalData is not WallpaperLocalData.Live: " + content.getClass());
            }
            playerView.setPath(((WallpaperContent.Live) content).videoPath);
            playerView.play();
        }
    }

    @Override
    public void detach() {
        // After detach, updatePlayback does nothing until attach is called again.
        liveWallpaperLocalDataProvider.removeListener(listener);
        playerView.stop();
        attached = false;
    }
}
