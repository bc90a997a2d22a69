/*
 * Presenter contract for the auto changer screen: the fragment attaches a view, forwards
 * lifecycle, click and selection events, and the presenter answers through FentaNixPresenterView
 * until detachView ends that link.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;

import java.util.List;

/**
 * Logic of the auto changer screen, called by its fragment.
 */
public interface FentaNixScreen {

    void attachView(FentaNixPresenterView view);

    void detachView();

    void onResume();

    void onIntervalClick();

    void onWallpaperSetUnknown();

    void onOptionsMenuCreated();

    void setEditModeEnabled(boolean editMode);

    void removeAllWallpapers();

    void onWallpaperSetFailed();

    void setWallpaperSelected(boolean selected, Wallpaper wallpaper);

    void onRemoveAllClick();

    void showWallpaper(Wallpaper wallpaper);

    void onRemoveSelectedClick();

    void setInterval(long minutes, boolean changeOnTouch);

    /**
     * FentaNixEditDelegate returns this flag as the list's selection mode.
     */
    boolean isEditing();

    void onFentaNixToggleClick();

    void onEditClick();

    void setWallpapers(List<? extends Wallpaper> wallpapers);

    void removeSelectedWallpapers();

    void onWallpaperSetSucceeded();

    void enterEditMode();

    void onTitleClick();
}
