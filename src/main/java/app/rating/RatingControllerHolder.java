package app.rating;

/**
 * Holds the [RatingController] of the application.
 */
public final class RatingControllerHolder {
    /**
     * The [RatingController] defined for this application
     */
    public static RatingController ratingManager;
}
