/*
 * Implements both TutorialPresenter methods with empty bodies, so setState and reset never touch
 * any view.
 */
package app.tutorial.card;

import app.wallpaper.model.WallpaperType;

/**
 * Presenter that ignores every call.
 */
public final class NoOpTutorialPresenter implements  TutorialPresenter{
    @Override
    public void setState(WallpaperType wallpaperType) {

    }

    @Override
    public void reset() {

    }
}
