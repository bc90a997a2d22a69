/*
 * Reports and starts downloads of wallpaper content per placement, and passes download state
 * changes on to registered listeners. The constructor registers a StatusRelay on the downloader,
 * which maps each downloader state to DownloadState and calls every listener in this object's
 * list. addListener and removeListener maintain that list. getDownloadHolder picks a state from
 * the wallpaper's type, the path provider and the downloader, and startDownload enqueues a request
 * only when that state is NOT_DOWNLOADED.
 */
package app.wallpaper.download;

import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperStatusManagerImpl implements WallpaperContentLoader {
  public final WallpaperContentDownloader downloader;
  /**
   * Shared with StatusRelay, which iterates over a copy; addListener keeps out duplicates.
   */
  public final List<ContentLoadListener> listeners;
  public final PathProvider pathProvider;

  public WallpaperStatusManagerImpl(WallpaperContentDownloader wallpaperContentDownloader, PathProvider pathProvider) {
    if (wallpaperContentDownloader == null) {
      Intrinsics.checkNotNullParameter(null, "wallpaperContentDownloader");
      throw null;
    }
    this.downloader = wallpaperContentDownloader;
    this.pathProvider = pathProvider;
    this.listeners = new ArrayList<>();
    // listeners is assigned above, so a callback through the relay finds the list already created.
    downloader.addListener(new StatusRelay(this));
  }

  @Override
  public void addListener(ContentLoadListener contentLoadListener) {
    if (contentLoadListener == null) {
      Intrinsics.checkNotNullParameter(null, "listener");
      throw null;
    }
    // Duplicates are found with the listener's equals and ignored, so each listener is called once
    // per state change.
    if (listeners.contains(contentLoadListener)) {
      return;
    }
    List<ContentLoadListener> listeners = this.listeners;
    listeners.add(contentLoadListener);
  }

  @Override
  public void removeListener(ContentLoadListener contentLoadListener) {
    if (contentLoadListener == null) {
      Intrinsics.checkNotNullParameter(null, "listener");
      throw null;
    }
    List<ContentLoadListener> listeners = this.listeners;
    // Removing a listener that was never added changes nothing.
    listeners.remove(contentLoadListener);
  }

  @Override
  public WallpaperDownloadHolder getDownloadHolder(
      Wallpaper wallpaper, WallpaperContentPlacement wallpaperContentPlacement) {
    DownloadState downloading = DownloadState.DOWNLOADING;
    DownloadState downloaded = DownloadState.DOWNLOADED;
    DownloadState notDownloaded = DownloadState.NOT_DOWNLOADED;

    if (wallpaper == null) {
      Intrinsics.checkNotNullParameter(null, "wallpaper");
      throw null;
    }
    // Interactive wallpapers count as downloaded except for their thumbnail; imported images are checked by path
    if (wallpaper instanceof InteractiveWallpaper && wallpaperContentPlacement != WallpaperContentPlacement.THUMBNAIL ?
        true : wallpaper instanceof StaticImportedWallpaper ?
            pathProvider.isDownloaded(((StaticImportedWallpaper)wallpaper).imagePath) :
            downloader.isDownloaded(pathProvider.getWallpaperId(wallpaper, wallpaperContentPlacement))) {
      // Reached for an interactive wallpaper outside its thumbnail, an imported image that the
      // provider finds at its path, or any other wallpaper whose file id the downloader already
      // has.
      return new WallpaperDownloadHolder(wallpaper, wallpaperContentPlacement, downloaded);
    } else if (wallpaper instanceof StaticImportedWallpaper) {
      // A missing imported image is reported as not downloaded without building a request or
      // asking the downloader for its state.
      return new WallpaperDownloadHolder(wallpaper, wallpaperContentPlacement, notDownloaded);
    } else {
      // For other content not yet stored, a request is built from the provider's URL and file id
      // plus the wallpaper's own id, so a download in progress is reported as DOWNLOADING.
      WallpaperContentDownloader.WallpaperDownloaderRequest request = new WallpaperContentDownloader.WallpaperDownloaderRequest(
          pathProvider.getDownloadUrl(wallpaper, wallpaperContentPlacement),
          pathProvider.getWallpaperId(wallpaper, wallpaperContentPlacement),
          wallpaper.wallpaperId,
          wallpaperContentPlacement);
      WallpaperContentDownloader.DownloadState requestState = downloader.getState(request);
      if (requestState == WallpaperContentDownloader.DownloadState.DOWNLOADED) {
        return new WallpaperDownloadHolder(wallpaper, wallpaperContentPlacement, downloaded);
      } else if (requestState == WallpaperContentDownloader.DownloadState.DOWNLOADING) {
        return new WallpaperDownloadHolder(wallpaper, wallpaperContentPlacement, downloading);
      } else {
        // Any other downloader state, including null, is reported as NOT_DOWNLOADED.
        return new WallpaperDownloadHolder(wallpaper, wallpaperContentPlacement, notDownloaded);
      }
    }
  }

  @Override
  public void startDownload(Wallpaper wallpaper, WallpaperContentPlacement wallpaperContentPlacement) {
    if (wallpaper == null) {
      Intrinsics.checkNotNullParameter(null, "wallpaper");
      throw null;
    }
    // While the downloader reports DOWNLOADING or DOWNLOADED, repeat calls enqueue nothing.
    WallpaperDownloadHolder downloadHolder = getDownloadHolder(wallpaper, wallpaperContentPlacement);
    if (downloadHolder.state == DownloadState.NOT_DOWNLOADED) {
      WallpaperContentDownloader.WallpaperDownloaderRequest request = new WallpaperContentDownloader.WallpaperDownloaderRequest(
          pathProvider.getDownloadUrl(wallpaper, wallpaperContentPlacement),
          pathProvider.getWallpaperId(wallpaper, wallpaperContentPlacement),
          wallpaper.wallpaperId,
          wallpaperContentPlacement);
      // The request is rebuilt from the same provider calls that getDownloadHolder used.
      downloader.enqueue(request);
    }
  }

  /**
   * The manager calls these methods afresh on each lookup and caches none of the results.
   */
  public static interface PathProvider {
    boolean isDownloaded(String path);

    String getDownloadUrl(Wallpaper wallpaper, WallpaperContentPlacement wallpaperContentPlacement);

    String getWallpaperId(Wallpaper wallpaper, WallpaperContentPlacement wallpaperContentPlacement);
  }
}
