/*
 * Whether a wallpaper is free or premium.
 */
package app.wallpaper.model;

public enum WallpaperAccess {
    FREE,
    PREMIUM;
}
