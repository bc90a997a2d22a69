/*
 * Contract between the wallpaper view and its presenter: load a wallpaper for a placement, bind an
 * elements sink, and attach or detach.
 */
package app.wallpaper.interactive;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.wallpaper.download.WallpaperContentPlacement;

public interface InteractiveWallpaperPresenter {
    void loadWallpaper(@NonNull String wallpaperId, @NonNull WallpaperContentPlacement contentPlacement);

    void bindElements(ElementsSink elementsSink);

    void detach();

    void attach();
}
