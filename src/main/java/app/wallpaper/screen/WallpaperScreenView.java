/*
 * Commands the wallpaper screen presenter gives its view; WallpaperScreenViewImpl carries them out
 * on the activity.
 */
package app.wallpaper.screen;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.model.WallpaperType;

import java.util.List;

public interface WallpaperScreenView {
    
    void setMoveLeftVisible(boolean isVisible);

    void setCurrentPage(int currentItem);

    /**
     * When isUserClick is false, WallpaperScreenViewImpl only updates the icon and shows no
     * message.
     */
    void showFavoriteState(boolean wallpaperFavoriteState, boolean isUserClick);
    
    void setMoveRightVisible(boolean isVisible);
    
    void showSetSucceed();
    
    void finish();
    
    void showSetWallpaperFailed();
    
    void setWallpaperType2(WallpaperType wallpaperType2);
    
    void setControlsEnabled(boolean isEnabled);
    
    void showPlacementChooser();
    
    /**
     * firstWallpaperPosition is the page shown right after the list is set.
     */
    void setWallpapers(List<? extends Wallpaper> wallpapers, int firstWallpaperPosition);
    
    void showFentaNixState(boolean wallpaperFentaNixState, boolean isUserClick);
}
