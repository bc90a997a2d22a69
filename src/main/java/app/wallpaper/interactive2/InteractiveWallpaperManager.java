/*
 * Serves interactive wallpaper content by delegating downloads to WallpaperContentLoader and
 * turning its per-placement state into WallpaperStateInfo. The constructor registers a
 * WallpaperStatusForwarder on the loader, which iterates this object's public listeners list on
 * every state change, so listeners added here get loader events without subscribing to the loader
 * themselves. requestContent starts a download that callers follow through listeners. getStatus
 * reads the loader's current state synchronously and, once downloaded, loads interactive data
 * through MetadataLoader or takes a thumbnail path from WallpaperMetadataProvider.
 */
package app.wallpaper.interactive2;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContent;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;
import app.wallpaper.path.WallpaperMetadataProvider;

import interactive.metadata.loading.MetadataLoader;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class InteractiveWallpaperManager
    implements InteractiveWallpaperListenerRegistry {

  /**
   * Read directly by WallpaperStatusForwarder; addListener keeps it free of duplicates.
   */
  public final ArrayList<WallpaperStatusListener> listeners;

  public final WallpaperContentLoader wallpaperContentProvider;
  public final WallpaperMetadataProvider wallpaperPathProvider;
  public final MetadataLoader fileCache;

  public InteractiveWallpaperManager(
      @NotNull WallpaperContentLoader wallpaperContentProvider,
      @NotNull WallpaperMetadataProvider wallpaperPathProvider,
      MetadataLoader fileCache) {
    this.wallpaperContentProvider = wallpaperContentProvider;
    this.wallpaperPathProvider = wallpaperPathProvider;
    this.fileCache = fileCache;
    listeners = new ArrayList<>();
    // Passes this before the constructor finishes; from here on every loader state change is
    // fanned out to the listeners through the forwarder.
    wallpaperContentProvider.addListener(new WallpaperStatusForwarder(this));
  }

  @Override
  public void removeListener(@NotNull WallpaperStatusListener listener) {
    // Removes one equal entry; a listener that was never added is ignored.
    listeners.remove(listener);
  }

  @Override
  public void requestContent(@NotNull InteractiveWallpaper interactiveWallpaper,
      @NotNull WallpaperContentPlacement wallpaperContentPlacement) {
    // Nothing is returned, so callers see progress through listeners or later getStatus calls.
    wallpaperContentProvider.startDownload(interactiveWallpaper, wallpaperContentPlacement);
  }

  @Override
  public WallpaperStateInfo getStatus(@NotNull InteractiveWallpaper interactiveWallpaper,
      @NotNull WallpaperContentPlacement wallpaperContentPlacement) {
    // Maps loader state to content. Nothing is shown until DOWNLOADED; after that, FULLSCREEN and
    // PREVIEW get interactive data and THUMBNAIL gets an image.
    DownloadState status =
        wallpaperContentProvider.getDownloadHolder(interactiveWallpaper, wallpaperContentPlacement).state;
    WallpaperStateInfo stateInfo;
    // Both states before DOWNLOADED return Empty content tagged with the id and placement, so
    // callers tell them apart only by the state; any other DownloadState throws.
    switch (status) {
      case NOT_DOWNLOADED:
        stateInfo = new WallpaperStateInfo(DownloadState.NOT_DOWNLOADED,
            new WallpaperContent.Empty(interactiveWallpaper.wallpaperId, wallpaperContentPlacement));
        break;
      case DOWNLOADING:
        stateInfo = new WallpaperStateInfo(DownloadState.DOWNLOADING,
            new WallpaperContent.Empty(interactiveWallpaper.wallpaperId, wallpaperContentPlacement));
        break;
      case DOWNLOADED:
        switch (wallpaperContentPlacement) {
          case FULLSCREEN:
            // fileCache.load runs on every getStatus call for a downloaded fullscreen or
            // preview wallpaper.
            stateInfo =
                new WallpaperStateInfo(DownloadState.DOWNLOADED,
                    new WallpaperContent.Interactive(interactiveWallpaper.wallpaperId,
                    wallpaperContentPlacement,
                    fileCache.load(interactiveWallpaper.wallpaperName, interactiveWallpaper.folderName)));
            break;
          case PREVIEW:
            stateInfo =
                new WallpaperStateInfo(DownloadState.DOWNLOADED,
                    new WallpaperContent.Interactive(interactiveWallpaper.wallpaperId,
                    wallpaperContentPlacement,
                    fileCache.load(interactiveWallpaper.wallpaperName, interactiveWallpaper.folderName)));
            break;
          // Thumbnails need no metadata load, only the path from WallpaperMetadataProvider.
          case THUMBNAIL:
            stateInfo =
                new WallpaperStateInfo(DownloadState.DOWNLOADED,
                    new WallpaperContent.Thumbnail(interactiveWallpaper.wallpaperId,
                    wallpaperContentPlacement,
                    wallpaperPathProvider.getThumbnailPath(interactiveWallpaper)));
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return stateInfo;
  }

  @Override
  public void addListener(@NotNull WallpaperStatusListener listener) {
    // The check uses equals, so adding the same listener twice keeps one entry and one callback
    // per change.
    if (listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
  }
}
