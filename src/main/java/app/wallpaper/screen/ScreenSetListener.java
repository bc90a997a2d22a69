/*
 * Turns the wallpaper setter's result into screen feedback for the presenter. On success it maps
 * the setter's ScreenTarget to a ScreenType, logs a download for the current wallpaper, counts the
 * set toward the rating prompt and shows success. On failure it only shows the failure message.
 */
package app.wallpaper.screen;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.setter.WallpaperSetter;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * A listener registered for wallpaper set events.
 */
public final class ScreenSetListener implements WallpaperSetter.SetCallback {
    public final @NotNull WallpaperScreenPresenter2 presenter;

    public ScreenSetListener(final @NotNull WallpaperScreenPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Maps ScreenTarget back to ScreenType for logging. screen is used without a null check, so
     * this relies on detachView removing the callback before it clears screen.
     */
    @Override public void onResult(final boolean success,
            final @NotNull WallpaperSetter.ScreenTarget placement) {
        if (success) {
            final ScreenType screenType;
            switch (placement) {
                case HOME_SCREEN:
                    screenType = ScreenType.HOME_SCREEN;
                    break;
                case HOME_AND_LOCK_SCREEN:
                    screenType = ScreenType.HOME_AND_LOCK_SCREEN;
                    break;
                case LOCK_SCREEN:
                    screenType = ScreenType.LOCK_SCREEN;
                    break;
                default:
                    // Reached only for a target outside the three handled constants.
                    throw new NoWhenBranchMatchedException();
            }

            final WallpaperScreenPresenter2 presenter = this.presenter;
            final Wallpaper currentWallpaper = presenter.currentWallpaper;
            // currentWallpaper is assigned in attachView before this callback is added, so it is
            // set whenever a result can arrive here.
            presenter.eventSender.logDownload(Objects.requireNonNull(currentWallpaper).wallpaperId,
                    currentWallpaper.wallpaperName, currentWallpaper.getType(), screenType);
            // Passing false shows the rating prompt at once when it is due, because the screen is
            // attached while this callback is registered.
            presenter.tryShowRating(false);
            presenter.screen.showSetSucceed();
        } else {
            presenter.screen.showSetWallpaperFailed();
        }
    }
}
