/*
 * Presenter contract: bind to a screen, unbind, and receive the wallpaper to show.
 */
package app.evvinia;

import app.wallpaper.evvinia.EvviNia;

public interface EvviNiaPresenter {

  void attach(EvviNiaScreen screen);

  void detach();

  void setWallpaper(EvviNia evviNia);
}
