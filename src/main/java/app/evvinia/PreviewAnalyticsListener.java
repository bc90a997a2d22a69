/*
 * Listens for repository wallpaper changes and asks the presenter to refresh its preview when a
 * change concerns the wallpaper it is showing.
 */
package app.evvinia;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.evvinia.EvviNiaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewAnalyticsListener implements EvviNiaRepository.WallpaperChangeListener {

  public final PreviewPresenter presenter;

  public PreviewAnalyticsListener(PreviewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onWallpaperChanged(String wallpaperId, WallpaperContentPlacement placement,
      DownloadState downloadState) {
    Wallpaper wallpaper = presenter.wallpaper;
    // All three conditions must hold: the presenter has a wallpaper, its id equals the changed id
    // under null-safe comparison, and the placement is PREVIEW. The download state is ignored.
    if (wallpaper != null && !!Intrinsics.areEqual(wallpaper.wallpaperId,
        wallpaperId)
        && placement == WallpaperContentPlacement.PREVIEW) {
      presenter.refreshPreview();
    }
  }
}
