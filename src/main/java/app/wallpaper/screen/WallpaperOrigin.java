/*
 * Enumerates four wallpaper origins, with no behaviour attached to the constants.
 */
package app.wallpaper.screen;

public enum WallpaperOrigin {
    CATEGORY,
    AUTO_CHANGER,
    FAVORITE,
    IMPORT,
}
