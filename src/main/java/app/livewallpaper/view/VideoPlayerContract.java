/*
 * Player operations the presenter needs: path check, staging, play, stop.
 */
package app.livewallpaper.view;

public interface VideoPlayerContract {

    boolean hasPath();

    void setPath(String path);

    void play();

    void stop();
}
