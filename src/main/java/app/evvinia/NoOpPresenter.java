/*
 * A presenter whose three methods do nothing. EvviNiaView picks it in the layout editor.
 */
package app.evvinia;

import app.wallpaper.evvinia.EvviNia;

public final class NoOpPresenter implements EvviNiaPresenter {

  @Override
  public void attach(EvviNiaScreen screen) {
  }

  @Override
  public void detach() {
  }

  @Override
  public void setWallpaper(EvviNia evviNia) {
  }
}
