/*
 * Callbacks the wallpaper screen sends to its logic: user clicks, page changes, resume, and the
 * outcome of setting a wallpaper, between attachView and detachView.
 */
package app.wallpaper.screen;

import app.wallpaper.factory.WallpaperLauncher;

/**
 * Wallpaper screen logic; it receives the view and activity provider through attachView and
 * onSetWallpaperClick.
 */
public interface WallpaperScreenPresenter {
    
    void onPlacementChosen(ScreenType screenType);
    
    void attachView(WallpaperScreenView wallpaperScreenView);
    
    /**
     * The provider supplies the Activity that WallpaperLauncher works with.
     */
    void onSetWallpaperClick(WallpaperLauncher.ActivityProvider activityProvider);
    
    void onMoveRightClick();
    
    void onFavoriteClick();
    
    void onMoveLeftClick();
    
    void onWallpaperSetUnknown();
    
    void onWallpaperSetFailed();
    
    void onFentaNixClick();
    
    /**
     * Receives page indexes from WallpaperScreenPageChangeListener.
     */
    void onPageSelected(int position);
    
    void onResume();
    
    void onUpClick();
    
    void onWallpaperSetSucceeded();
    
    void detachView();
}
