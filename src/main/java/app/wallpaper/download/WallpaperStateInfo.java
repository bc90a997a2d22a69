/*
 * Pairs a download state with its content; both are final and stored unchecked.
 */
package app.wallpaper.download;

public final class WallpaperStateInfo {
  public final DownloadState state;
  public final WallpaperContent content;

  public WallpaperStateInfo(DownloadState state, WallpaperContent content) {
    this.state = state;
    this.content = content;
  }
}
