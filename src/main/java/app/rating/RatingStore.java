package app.rating;

/**
 * Stores the app review statuses and counters.
 */
public interface RatingStore {

    /**
     * @return the current count of wallpapers set.
     */
    int getWallpaperSetCount();

    /**
     * Set the current count of wallpapers set.
     * @param count the current count of wallpapers set.
     */
    void setWallpaperSetCount(int count);

    /**
     * @return the current count of favorites clicks.
     */
    int getFavoriteClicks();

    /**
     * Set the current count of favorites clicks.
     * @param clicks the current count of favorites clicks.
     */
    void setFavoriteClicks(int clicks);

    /**
     * @return the current count of auto changer clicks.
     */
    int getFentaNixClicks();

    /**
     * Set the current count of auto changer clicks.
     * @param clicks the current count of auto changer clicks.
     */
    void setFentaNixClicks(int clicks);

    /**
     * @return the current count of wallpaper sets from auto changer.
     */
    int getFentaNixSetCount();

    /**
     * Set the current count of wallpaper sets from auto changer.
     * @param clicks the current count of wallpaper sets from auto changer.
     */
    void setFentaNixSetCount(int clicks);

    /**
     * @return the current count of displays of the rating popup.
     */
    int getRequestCount();

    /**
     * Set the current count of displays of the rating popup.
     * @param count the current count of displays of the rating popup.
     */
    void setRequestCount(int count);

    /**
     * @return the current rating status.
     */
    boolean getRatingStatus();

    /**
     * Set the current rating status.
     * @param status the current rating status.
     */
    void setRatingStatus(boolean status);
}
