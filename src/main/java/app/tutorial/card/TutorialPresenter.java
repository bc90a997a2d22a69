/*
 * Contract for driving the tutorial card: setState selects content, reset acknowledges it.
 */
package app.tutorial.card;

import app.wallpaper.model.WallpaperType;

public interface TutorialPresenter {

  void setState(WallpaperType state);

  void reset();

}
