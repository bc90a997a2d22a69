/*
 * Wallpaper subtype for parallax content. It adds folder and thumbnail file names and reports
 * PARALLAX as its type, which the presenters pass to analytics through getType.
 */
package app.parallax2;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;

public final class ParallaxWallpaper extends Wallpaper {

    public final String folderName;

    public final String thumbnailName;

    @NonNull
    @Override
    public WallpaperType getType() {
        return WallpaperType.PARALLAX;
    }

    public ParallaxWallpaper(@NonNull String id, @NonNull String categoryLocation, @NonNull WallpaperAccess status, @NonNull final String folderName, @NonNull final String thumbnailName) {
        super(id, categoryLocation, status);
        this.folderName = folderName;
        this.thumbnailName = thumbnailName;
    }
}
