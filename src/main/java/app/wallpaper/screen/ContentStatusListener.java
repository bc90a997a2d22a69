/*
 * Refreshes the presenter's screen whenever the content loader reports a state change for the
 * presenter's current wallpaper. Events for any other wallpaper id are dropped, and updateScreen
 * needs an attached screen, so this listener is only added in attachView and removed in
 * detachView.
 */
package app.wallpaper.screen;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * A listener registered for content status events.
 */
public final class ContentStatusListener implements WallpaperContentLoader.ContentLoadListener {
    public final @NotNull WallpaperScreenPresenter2 presenter;

    public ContentStatusListener(final @NotNull WallpaperScreenPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged(@NotNull String wallpaperId,
            @NotNull WallpaperContentPlacement wallpaperContentPlacement,
            @NotNull DownloadState status) {
        final Wallpaper wallpaper = presenter.currentWallpaper;
        // With no current wallpaper this compares null with the non-null event id, so the event is
        // ignored.
        if (!Objects.equals(wallpaper != null ? wallpaper.wallpaperId : null, wallpaperId)) return;

        presenter.updateScreen();
    }
}
