/*
 * Rebuilds the presenter's wallpaper view whenever the container source reports a change: it
 * creates a view from the source's current container, installs it, and, if the presenter is
 * attached, lays it out at the last surface size and draws it.
 */
package app.wallpaper.presenter;

import wallpaper.ui.WallpaperContainer;
import wallpaper.ui.WallpaperView2;

public final class ActionsListener implements ContainerSource.ContainerSourceListener {

  public final WallpaperPresenter presenter;

  @Override
  public void onChanged() {
    WallpaperPresenter presenter = this.presenter;
    WallpaperContainer actions = presenter.actionsProvider.get();
    WallpaperView2 wallpaperContainer = presenter.viewCreator.createView(actions);

    this.presenter.setWallpaperViewContainer(wallpaperContainer);

    WallpaperPresenter current = this.presenter;
    if (current.attached) {
      current.measureAndLayout(current.width, current.height);
      this.presenter.drawContainer();
    }
  }

  public ActionsListener(WallpaperPresenter presenter) {
    this.presenter = presenter;
  }
}
