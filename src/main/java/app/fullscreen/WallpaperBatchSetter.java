/*
 * Declares one call that takes a list of wallpapers plus a count and applies them as a batch.
 */
package app.fullscreen;

import app.wallpaper.model.Wallpaper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WallpaperBatchSetter {

    void applyWallpapers(@NotNull List<? extends Wallpaper> wallpapers, int wallpaperCount);
}
