/*
 * Watches content downloads and refreshes the presenter's screen only when a finished download
 * matches what is currently selected. The event must be DOWNLOADED, a selection must exist, and
 * both the selection's wallpaper id and the placement derived from its view type must equal the
 * event's; any other event is ignored.
 */
package app.wallpaper.presenter2;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

public final class WallpaperDownloadListener implements WallpaperContentLoader.ContentLoadListener {

  public final WallpaperPresenter presenter;

  @Override
  public void onStateChanged(String wallpaperId,
      WallpaperContentPlacement wallpaperContentPlacement, DownloadState status) {
    if (wallpaperId == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperId");
      throw null;
    }
    if (wallpaperContentPlacement == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperContentPlacement");
      throw null;
    }
    if (status != null) {
      // Progress and failure states return here before the selection is read, so only completed
      // downloads can trigger a refresh.
      if (status != DownloadState.DOWNLOADED) {
        return;
      }
      WallpaperSelection wallpaperSelection = presenter.wallpaperSelection;
      if (wallpaperSelection != null) {
        Wallpaper wallpaper = wallpaperSelection.wallpaper;
        WallpaperViewType wallpaperViewType = wallpaperSelection.viewType;
        WallpaperContentPlacement expectedPlacement;
        if (wallpaperViewType == null) {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperViewType");
          throw null;
        }
        // THUMBNAIL and PREVIEW view types map one-to-one onto the content placements of the same
        // name.
        switch (wallpaperViewType) {
          case THUMBNAIL:
            expectedPlacement = WallpaperContentPlacement.THUMBNAIL;
            break;
          case PREVIEW:
            expectedPlacement = WallpaperContentPlacement.PREVIEW;
            break;
          default:
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // For example, a PREVIEW selection of wallpaper "a" refreshes on ("a", PREVIEW,
        // DOWNLOADED) but not on ("a", THUMBNAIL, DOWNLOADED).
        if (kotlin.jvm.internal.Intrinsics.areEqual(wallpaper.wallpaperId, wallpaperId)
            && wallpaperContentPlacement == expectedPlacement) {
          presenter.updateScreen();
        }
      }
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "status");
      throw null;
    }
  }

  public WallpaperDownloadListener(WallpaperPresenter presenter) {
    this.presenter = presenter;
  }
}
