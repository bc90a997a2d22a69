/*
 * Playback lifecycle controls for a wallpaper: readiness check, play, pause, stop and release.
 */
package wallpaper.ui;

public interface WallpaperEvents {
    boolean isReady();

    void play();

    void pause();

    void stop();

    void release();
}
