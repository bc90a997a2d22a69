/*
 * Holds the repository looked up from ServiceLocator once, when this class is first initialized.
 */
package app.evvinia;

import app.di.ServiceLocator;
import app.wallpaper.evvinia.EvviNiaRepository;

public final class WallpaperDefaults {

  public static final WallpaperDefaults EMPTY = null;
  public static final EvviNiaRepository wallpaperStore =
      ServiceLocator.Companion.getEvviNiaRepository();
}
