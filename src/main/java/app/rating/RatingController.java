package app.rating;

/**
 * Manages when the rating screen should be shown.
 */
public interface RatingController {

    /**
     * Increment the wallpaper set count.
     */
    void incrementWallpaperSetCount();

    /**
     * Increment the favorite click count.
     */
    void incrementFavoriteClicks();

    /**
     * Increment the auto changer click count.
     */
    void incrementFentaNixClicks();

    /**
     * Increment auto changer wallpapers set count.
     */
    void incrementFentaNixSetCount();

    /**
     * @return whether the rating is due for a wallpaper action.
     */
    boolean isWallpaperSetRatingDue();

    /**
     * @return whether the rating is due for a favorite action.
     */
    boolean isFavoriteRatingDue();

    /**
     * @return whether the rating is due for a auto changer action.
     */
    boolean isFentaNixRatingDue();

    /**
     * @return whether the rating is due for an auto changer wallpapers set action.
     */
    boolean isFentaNixSetRatingDue();

    /**
     * Show the rating screen.
     * @param sourceScreen the screen from which this rating is called, without the "app_" prefix.
     * @param ratingCode the rating code.
     */
    void showRatingScreen(String sourceScreen, String ratingCode);

    /**
     * Stops every rating check from being due. The implementation also persists this, so it still
     * holds after the controller is recreated.
     */
    void onPositiveAction();
}
