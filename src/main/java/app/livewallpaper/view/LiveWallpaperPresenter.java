/*
 * Operations a LiveWallpaperView forwards: wallpaper id, play, attach, detach.
 */
package app.livewallpaper.view;

public interface LiveWallpaperPresenter {

    void setWallpaperId(String wallpaperId);

    void play();

    void attach();

    void detach();
}
