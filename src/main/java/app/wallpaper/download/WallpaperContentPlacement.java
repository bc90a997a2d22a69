/*
 * Content placements; code branches on their ordinal, so order matters.
 */
package app.wallpaper.download;

public enum WallpaperContentPlacement {
    THUMBNAIL,
    PREVIEW,
    FULLSCREEN;
}
