/*
 * Reports whether a live wallpaper's content is ready for a given placement and where it lives,
 * starts downloads, and keeps a list of status listeners. The loader does the downloading and
 * reports progress through a ContentListenerForwarder registered in the constructor, which relays
 * each change to the listeners kept here. getState asks the loader for the current state and, only
 * when it maps to DOWNLOADED, asks the metadata provider for the path that fits the placement.
 */
package app.livewallpaper;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContent;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;
import app.wallpaper.path.WallpaperMetadataProvider;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LiveWallpaperManager implements LiveWallpaperRepository {
    /**
     * Shared with ContentListenerForwarder, which iterates it directly; addListener keeps its
     * entries unique.
     */
    public final ArrayList<StatusListener> listeners = new ArrayList<>();
    public final WallpaperContentLoader wallpaperContentProvider;
    public final WallpaperMetadataProvider wallpaperPathProvider;

    public LiveWallpaperManager(WallpaperContentLoader wallpaperContentLoader, WallpaperMetadataProvider wallpaperMetadataProvider) {
        if (wallpaperContentLoader == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentProvider");
            throw null;
        } else if (wallpaperMetadataProvider != null) {
            this.wallpaperContentProvider = wallpaperContentLoader;
            this.wallpaperPathProvider = wallpaperMetadataProvider;
            // The forwarder is added once per manager, so two managers built on the same loader
            // each relay every event to their own listeners.
            wallpaperContentLoader.addListener(new ContentListenerForwarder(this));
        } else {
            Intrinsics.checkNotNullParameter(null, "wallpaperPathProvider");
            throw null;
        }
    }

    @Override // app.livewallpaper.LiveWallpaperRepository
    public void addListener(StatusListener statusListener) {
        if (statusListener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else if (!this.listeners.contains(statusListener)) {
            this.listeners.add(statusListener);
        }
    }

    @Override // app.livewallpaper.LiveWallpaperRepository
    public WallpaperStateInfo getState(LiveWallpaper liveWallpaper, WallpaperContentPlacement wallpaperContentPlacement) {
        WallpaperStateInfo wallpaperStateInfo;
        if (liveWallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "liveWallpaper");
            throw null;
        } else if (wallpaperContentPlacement != null) {
            // Asks the loader for the holder of this wallpaper and placement and branches on the
            // position of its state in the loader's enum: 0 gives DOWNLOADED, 1 DOWNLOADING and 2
            // NOT_DOWNLOADED; any other position throws NoWhenBranchMatchedException.
            int ordinal = this.wallpaperContentProvider.getDownloadHolder(liveWallpaper, wallpaperContentPlacement).state.ordinal();
            if (ordinal == 0) {
                DownloadState downloadState = DownloadState.DOWNLOADED;
                int ordinal2 = wallpaperContentPlacement.ordinal();
                // Only a downloaded state carries a path. Placement 0 gives a thumbnail with the
                // thumbnail path, 1 gives a live file name, and 2 gives a live fullscreen path.
                if (ordinal2 == 0) {
                    wallpaperStateInfo = new WallpaperStateInfo(downloadState, new WallpaperContent.Thumbnail(liveWallpaper.wallpaperId, wallpaperContentPlacement, this.wallpaperPathProvider.getThumbnailPath(liveWallpaper)));
                } else if (ordinal2 == 1) {
                    wallpaperStateInfo = new WallpaperStateInfo(downloadState, new WallpaperContent.Live(liveWallpaper.wallpaperId, wallpaperContentPlacement, this.wallpaperPathProvider.getFileName(liveWallpaper)));
                } else if (ordinal2 == 2) {
                    wallpaperStateInfo = new WallpaperStateInfo(downloadState, new WallpaperContent.Live(liveWallpaper.wallpaperId, wallpaperContentPlacement, this.wallpaperPathProvider.getFullscreenPath(liveWallpaper)));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (ordinal == 1) {
                // Content that is not ready is Empty and carries only the wallpaper id and
                // placement; for example, state position 1 with placement position 2 yields
                // DOWNLOADING with Empty(id, placement), without asking the metadata provider for
                // a path.
                wallpaperStateInfo = new WallpaperStateInfo(DownloadState.DOWNLOADING, new WallpaperContent.Empty(liveWallpaper.wallpaperId, wallpaperContentPlacement));
            } else if (ordinal == 2) {
                wallpaperStateInfo = new WallpaperStateInfo(DownloadState.NOT_DOWNLOADED, new WallpaperContent.Empty(liveWallpaper.wallpaperId, wallpaperContentPlacement));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return wallpaperStateInfo;
        } else {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
            throw null;
        }
    }

    @Override // app.livewallpaper.LiveWallpaperRepository
    public void removeListener(StatusListener statusListener) {
        if (statusListener != null) {
            // Removes the first equal entry; a listener that was never added leaves the list
            // unchanged.
            this.listeners.remove(statusListener);
        } else {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    @Override // app.livewallpaper.LiveWallpaperRepository
    public void download(LiveWallpaper liveWallpaper, WallpaperContentPlacement wallpaperContentPlacement) {
        if (liveWallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "liveWallpaper");
            throw null;
        }
        // Only the wallpaper is checked here; the placement goes to the loader as given, and
        // progress later reaches the listeners through the forwarder.
        this.wallpaperContentProvider.startDownload(liveWallpaper, wallpaperContentPlacement);
    }
}
