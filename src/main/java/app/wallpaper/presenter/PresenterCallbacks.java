/*
 * Exposes a presenter through the wallpaper events interface: isReady reports whether it is
 * attached, and play, pause, stop and release each call one presenter method directly.
 */
package app.wallpaper.presenter;

import wallpaper.ui.WallpaperEvents;

public final class PresenterCallbacks implements WallpaperEvents {

  public final WallpaperPresenter presenter;

  @Override
  public boolean isReady() {
    return presenter.attached;
  }

  @Override
  public void play() {
    presenter.detachFromWindow();
  }

  @Override
  public void pause() {
    WallpaperPresenter presenter = this.presenter;
    // Uses the last size recorded by onSurfaceChanged.
    presenter.measureAndLayout(presenter.width, presenter.height);
  }

  @Override
  public void stop() {
    presenter.drawContainer();
  }

  @Override
  public void release() {
    presenter.attachToWindow();
  }

  public PresenterCallbacks(WallpaperPresenter presenter) {
    this.presenter = presenter;
  }
}
