/*
 * Keeps the download state and file paths of static EvviNia wallpapers behind one repository:
 * state queries and download starts go to a WallpaperContentLoader, paths come from a
 * WallpaperMetadataProvider, and loader events flow back through a ContentChangeForwarder to the
 * listeners registered here. The forwarder is created in the constructor and reads the listeners
 * list at each event. getWallpaperState turns the loader's download state into a
 * WallpaperStateInfo whose content carries a file path only once the wallpaper is downloaded.
 */
package app.wallpaper.evvinia;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContent;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;
import app.wallpaper.path.WallpaperMetadataProvider;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class EvviNiaRepositoryImpl implements EvviNiaRepository {

    /**
     * Subscribers that the forwarder notifies; addListener keeps the list free of duplicates.
     */
    public final ArrayList<WallpaperChangeListener> listeners;
    public final WallpaperContentLoader contentProvider;
    public final WallpaperMetadataProvider pathProvider;

    public EvviNiaRepositoryImpl(WallpaperContentLoader wallpaperContentProvider, WallpaperMetadataProvider wallpaperPathProvider) {
        if (wallpaperContentProvider == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentProvider");
            throw null;
        }
        if (wallpaperPathProvider == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperPathProvider");
            throw null;
        }
        this.contentProvider = wallpaperContentProvider;
        this.pathProvider = wallpaperPathProvider;
        // The list must exist before the forwarder is registered on the next line, because the
        // forwarder reads it whenever the loader reports a change.
        this.listeners = new ArrayList<>();
        wallpaperContentProvider.addListener(new ContentChangeForwarder(this));
    }


    @Override
    public void addListener(WallpaperChangeListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        // A listener that is already present is ignored, so each one gets every event once,
        // however often it is added.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }


    @Override
    public void removeListener(WallpaperChangeListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(listener);
    }


    @Override
    public WallpaperStateInfo getWallpaperState(EvviNia evviNia, WallpaperContentPlacement wallpaperContentPlacement) {
        if (evviNia == null) {
            Intrinsics.checkNotNullParameter(null, "evviNia");
            throw null;
        }
        if (wallpaperContentPlacement == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
            throw null;
        }

        // Only DOWNLOADED falls through to the path lookup below. The other two states return at
        // once with Empty content and the same state, so paths are never requested before the
        // download has finished.
        switch (this.contentProvider.getDownloadHolder(evviNia, wallpaperContentPlacement).state) {
            case DOWNLOADED:
                break;
            case DOWNLOADING:
                return new WallpaperStateInfo(DownloadState.DOWNLOADING,
                        new WallpaperContent.Empty(evviNia.wallpaperId, wallpaperContentPlacement));
            case NOT_DOWNLOADED:
                return new WallpaperStateInfo(DownloadState.NOT_DOWNLOADED,
                        new WallpaperContent.Empty(evviNia.wallpaperId, wallpaperContentPlacement));
            default:
                throw new NoWhenBranchMatchedException();
        }

        // THUMBNAIL gets Thumbnail content from getThumbnailPath; every other placement gets Static
        // content from getFullscreenPath.
        if (wallpaperContentPlacement != WallpaperContentPlacement.THUMBNAIL) {
            WallpaperContent.Static staticContent = new WallpaperContent.Static(evviNia.wallpaperId, wallpaperContentPlacement, pathProvider.getFullscreenPath(evviNia));
            return new WallpaperStateInfo(DownloadState.DOWNLOADED, staticContent);
        }
        WallpaperContent.Thumbnail thumbnail = new WallpaperContent.Thumbnail(evviNia.wallpaperId, wallpaperContentPlacement, pathProvider.getThumbnailPath(evviNia));
        return new WallpaperStateInfo(DownloadState.DOWNLOADED, thumbnail);
    }

    @Override
    public void download(EvviNia evviNia, WallpaperContentPlacement wallpaperContentPlacement) {
        if (evviNia == null) {
            Intrinsics.checkNotNullParameter(null, "evviNia");
            throw null;
        }
        // Hands the wallpaper and placement to the loader unchanged; the repository keeps no
        // download state of its own.
        contentProvider.startDownload(evviNia, wallpaperContentPlacement);
    }
}
