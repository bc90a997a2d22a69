/*
 * Kinds of wallpaper that subclasses report through getType.
 */
package app.wallpaper.model;

public enum WallpaperType {
    STATIC,
    STATIC_IMPORTED,
    LIVE,
    PARALLAX,
    INTERACTIVE;
}
