/*
 * Contract between the category screen and its presenter, covering screen lifecycle, back,
 * wallpaper selection and auto changer requests.
 */
package app.category;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

public interface CategoryPresenter {

    void attachScreen(@NonNull CategoryScreen screen);

    void applyFentaNixMode(@NonNull FentaNixMode mode);

    void onFentaNixRequested();

    void detachScreen();

    void onBackPressed();

    void onWallpaperSelected(@NonNull Wallpaper wallpaper);
}
