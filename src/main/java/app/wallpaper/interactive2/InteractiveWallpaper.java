/*
 * Describes an interactive wallpaper as the base Wallpaper fields plus the folder and thumbnail
 * names of its content, with its type fixed to INTERACTIVE.
 */
package app.wallpaper.interactive2;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperAccess;
import app.wallpaper.model.WallpaperType;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class InteractiveWallpaper extends Wallpaper {
  /**
   * Passed with the wallpaper name to MetadataLoader.load when InteractiveWallpaperManager builds
   * interactive content.
   */
  @NotNull public final String folderName;
  @NotNull public final String thumbnailName;

  public InteractiveWallpaper(@NotNull String id,
      @NotNull String categoryLocation,
      @NotNull WallpaperAccess status,
      @NotNull String folderName,
      @NotNull String thumbnailName) {
    super(id, categoryLocation, status);
    this.folderName = folderName;
    this.thumbnailName = thumbnailName;
  }

  @NotNull @Override public WallpaperType getType() {
    return WallpaperType.INTERACTIVE;
  }
}
