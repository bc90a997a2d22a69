/*
 * Which screen or screens a wallpaper goes on; it is passed to onPlacementChosen.
 */
package app.wallpaper.screen;

public enum ScreenType {
    HOME_SCREEN,
    LOCK_SCREEN,
    HOME_AND_LOCK_SCREEN;
}
