package app.wallpaper.presenter2;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

/**
 * Refreshes the screen only when the download that just finished belongs to the presenter's
 * current selection.
 */
public final class WallpaperDownloadListener implements WallpaperContentLoader.ContentLoadListener {

  public final WallpaperPresenter presenter;

  @Override
  public void onStateChanged(String wallpaperId,
      WallpaperContentPlacement wallpaperContentPlacement, DownloadState status) {
    // The null checks run before the status filter, so null arguments fail even for statuses that
    // would be ignored.
    if (wallpaperId == null) {
      m.x.c.h.f("wallpaperId");
      throw null;
    }
    if (wallpaperContentPlacement == null) {
      m.x.c.h.f("wallpaperContentPlacement");
      throw null;
    }
    if (status != null) {
      // Every state except DOWNLOADED is ignored.
      if (status != DownloadState.DOWNLOADED) {
        return;
      }
      WallpaperSelection wallpaperSelection = presenter.wallpaperSelection;
      // With nothing selected, finished downloads are ignored.
      if (wallpaperSelection != null) {
        Wallpaper wallpaper = wallpaperSelection.wallpaper;
        WallpaperViewType wallpaperViewType = wallpaperSelection.viewType;
        WallpaperContentPlacement expectedPlacement;
        if (wallpaperViewType == null) {
          m.x.c.h.f("wallpaperViewType");
          throw null;
        }
        // Each view type expects the placement with the same name, e.g. PREVIEW expects PREVIEW.
        switch (wallpaperViewType) {
          case THUMBNAIL:
            expectedPlacement = WallpaperContentPlacement.THUMBNAIL;
            break;
          case PREVIEW:
            expectedPlacement = WallpaperContentPlacement.PREVIEW;
            break;
          default:
            throw new m.f_2();
        }
        // Both the id and the placement must match; a finished thumbnail download does not refresh
        // a preview.
        if (m.x.c.h.a(wallpaper.wallpaperId, wallpaperId)
            && wallpaperContentPlacement == expectedPlacement) {
          presenter.updateScreen();
        }
      }
    } else {
      m.x.c.h.f("status");
      throw null;
    }
  }

  public WallpaperDownloadListener(WallpaperPresenter presenter) {
    this.presenter = presenter;
  }
}
