/*
 * Forwards parallax rendering changes to the presenter: whenever rendering support changes, the
 * presenter refreshes its buttons, whatever the isSupported value is.
 */
package app.wallpaper.presenter2;

import g.a.a.b.a.parallax.ParallaxRenderingManager;

public final class ParallaxChangeListener implements ParallaxRenderingManager.RenderingListener {

  public final WallpaperPresenter presenter;

  @Override
  public void onRenderingChanged(boolean isSupported) {
    presenter.updateButtons();
  }

  public ParallaxChangeListener(WallpaperPresenter presenter) {
    this.presenter = presenter;
  }
}
