/*
 * Lists the three wallpaper kinds; each one maps to its own type icon on the screen.
 */
package app.wallpaper.presenter2;

public enum WallpaperKind {
  LIVE, PARALLAX, INTERACTIVE;

  private WallpaperKind() {
  }
}
