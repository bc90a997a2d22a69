package app.fentanix.screen;

import java.util.List;

/**
 * Holds wallpapers by string id rather than as Wallpaper objects, along with a single time
 * interval and its change listeners.
 */
public interface FentaNixStorage {

    List<String> getWallpapers();

    void setWallpapers(List<String> ids);

    void addWallpapers(List<String> ids);

    void removeWallpapers(List<String> ids);

    long getTimeInterval();

    void removeWallpaper(String id);

    void setTimeInterval(long time);

    void addWallpaper(String id);

    void addChangeListener(OnChangeListener onChangeListener);

    interface OnChangeListener {

        void onChanged();
    }
}
