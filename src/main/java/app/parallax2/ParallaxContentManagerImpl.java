/*
 * Serves parallax wallpaper content on top of a WallpaperContentLoader. getContent turns the
 * loader's download state into a WallpaperStateInfo and builds real content only once the files
 * are downloaded; download passes straight to the loader. Status changes from the loader come back
 * through a ContentStatusBridge registered in the constructor, which fans them out to the
 * listeners kept here.
 */
package app.parallax2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContent;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;
import app.wallpaper.path.WallpaperMetadataProvider;
import kotlin.NoWhenBranchMatchedException;

public final class ParallaxContentManagerImpl implements ParallaxContentManager {

    @NonNull
    public final WallpaperContentLoader contentProvider;

    @NonNull
    public final WallpaperMetadataProvider pathProvider;

    /**
     * Parses the layer configuration for non-thumbnail placements in getContent.
     */
    public final ParallaxLoader loader;

    /**
     * Shared with ContentStatusBridge, which iterates it on every loader status change;
     * addListener keeps its entries unique.
     */
    @NonNull
    public final ArrayList<ContentStatusListener> listeners;

    public ParallaxContentManagerImpl(@NonNull WallpaperContentLoader wallpaperContentProvider, @NonNull WallpaperMetadataProvider wallpaperPathProvider, ParallaxLoader loader) {
        this.contentProvider = wallpaperContentProvider;
        this.pathProvider = wallpaperPathProvider;
        this.loader = loader;
        // Created before the bridge below is registered, because the bridge reads this list on
        // every status change.
        this.listeners = new ArrayList<>();
        // Forward status changes of the content provider to our listeners.
        this.contentProvider.addListener(new ContentStatusBridge(this));
    }

    @NonNull
    @Override
    public WallpaperStateInfo getContent(@NonNull ParallaxWallpaper parallaxWallpaper, @NonNull WallpaperContentPlacement contentPlacement) {
        WallpaperStateInfo stateInfo;
        // The state is read afresh on every call and nothing is cached here, so each call for a
        // downloaded non-thumbnail placement runs the loader again.
        switch (this.contentProvider.getDownloadHolder(parallaxWallpaper, contentPlacement).state) {
            case DOWNLOADED:
                WallpaperContent content;
                // Thumbnails need only the thumbnail path; every other placement is parsed from
                // disk by the loader, which can throw on bad metadata.
                if (contentPlacement == WallpaperContentPlacement.THUMBNAIL) {
                    content = new WallpaperContent.Thumbnail(parallaxWallpaper.wallpaperId, contentPlacement, this.pathProvider.getThumbnailPath(parallaxWallpaper));
                } else {
                    ParallaxConfig config = this.loader.loadParallax(parallaxWallpaper);
                    content = new WallpaperContent.Parallax(parallaxWallpaper.wallpaperId, contentPlacement, config);
                }

                stateInfo = new WallpaperStateInfo(DownloadState.DOWNLOADED, content);
                break;
            case DOWNLOADING:
                // Downloading and not-downloaded states both return Empty content carrying only
                // the id and placement, so callers tell them apart by the state.
                stateInfo = new WallpaperStateInfo(DownloadState.DOWNLOADING, new WallpaperContent.Empty(parallaxWallpaper.wallpaperId, contentPlacement));
                break;
            case NOT_DOWNLOADED:
                stateInfo = new WallpaperStateInfo(DownloadState.NOT_DOWNLOADED, new WallpaperContent.Empty(parallaxWallpaper.wallpaperId, contentPlacement));
                break;
            default:
                // Reached for any other DownloadState constant.
                throw new NoWhenBranchMatchedException();
        }

        return stateInfo;
    }

    @Override
    public void download(@NonNull ParallaxWallpaper parallaxWallpaper, WallpaperContentPlacement contentPlacement) {
        this.contentProvider.startDownload(parallaxWallpaper, contentPlacement);
    }

    @Override
    public void removeListener(@NonNull ContentStatusListener listener) {
        // Removes the first equal entry; because addListener rejects duplicates, there is at most
        // one.
        this.listeners.remove(listener);
    }

    @Override
    public void addListener(@NonNull ContentStatusListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }
}
