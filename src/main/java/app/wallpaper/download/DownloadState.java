/*
 * Three download states that download holders and content load listeners receive.
 */
package app.wallpaper.download;

public enum DownloadState {
  DOWNLOADED,
  DOWNLOADING,
  NOT_DOWNLOADED
}
