package app.wallpaper.download;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts each downloader state change to DownloadState and forwards it to every listener
 * registered on the manager.
 */
public final class StatusRelay implements WallpaperContentDownloader.DownloadListener {
  public final WallpaperStatusManagerImpl manager;

  public StatusRelay(WallpaperStatusManagerImpl wallpaperStatusManagerImpl) {
    this.manager = wallpaperStatusManagerImpl;
  }

  @Override
  public void onStateChanged(WallpaperContentDownloader.WallpaperDownloaderRequest wallpaperDownloaderRequest, WallpaperContentDownloader.DownloadState downloadState) {
    DownloadState wallpaperContentDownloadStatus;
    if (wallpaperDownloaderRequest == null) {
      Intrinsics.checkNotNullParameter(null, "request");
      throw null;
    }
    if (downloadState == null) {
      Intrinsics.checkNotNullParameter(null, "status");
      throw null;
    }
    WallpaperStatusManagerImpl wallpaperStatusManagerImpl = this.manager;
    String wallpaperId = wallpaperDownloaderRequest.wallpaperId;
    WallpaperContentPlacement wallpaperContentPlacement = wallpaperDownloaderRequest.wallpaperContentPlacement;
    // The mapping goes by the constant's position in WallpaperContentDownloader.DownloadState, so
    // reordering that enum changes the result. Any other position throws.
    int ordinal = downloadState.ordinal();
    if (ordinal == 0) {
      wallpaperContentDownloadStatus = DownloadState.DOWNLOADING;
    } else if (ordinal == 1) {
      wallpaperContentDownloadStatus = DownloadState.DOWNLOADED;
    } else if (ordinal == 2) {
      wallpaperContentDownloadStatus = DownloadState.NOT_DOWNLOADED;
    } else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    // Listeners are called in registration order from a copy of the list, so one may remove a
    // listener (the auto changer's, once it launches) while being called.
    for (WallpaperContentLoader.ContentLoadListener contentLoadListener : new ArrayList<>(wallpaperStatusManagerImpl.listeners)) {
      contentLoadListener.onStateChanged(wallpaperId, wallpaperContentPlacement, wallpaperContentDownloadStatus);
    }
  }
}
