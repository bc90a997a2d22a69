package app.wallpaper.path;

/**
 * ResourceCategoryNameProvider throws IllegalStateException for ids it does not know.
 */
public interface CategoryNameProvider {
    /**
     * Provides category name from an id
     * @param categoryId The id from the requested category
     * @return The category name
     */
    public String getName(String categoryId);
}
