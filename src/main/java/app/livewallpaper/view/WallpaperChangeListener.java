/*
 * Forwards repository download changes to the presenter only for the PREVIEW placement of the
 * wallpaper it currently shows. The state argument goes unread because updatePlayback queries the
 * repository itself.
 */
package app.livewallpaper.view;

import java.util.Objects;

import app.livewallpaper.LiveWallpaperRepository;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

public final class WallpaperChangeListener implements LiveWallpaperRepository.StatusListener {
    public final DefaultLiveWallpaperPresenter presenter;

    @Override
    public void onStatusChanged(String wallpaperId, WallpaperContentPlacement placement, DownloadState state) {
        Wallpaper current = presenter.currentWallpaper;
        // Events that arrive before any wallpaper is set are ignored.
        if (current != null) {
            if (Objects.equals(current.wallpaperId, wallpaperId) && placement == WallpaperContentPlacement.PREVIEW) {
                presenter.updatePlayback();
            }
        }
    }

    public WallpaperChangeListener(DefaultLiveWallpaperPresenter presenter) {
        this.presenter = presenter;
    }
}
