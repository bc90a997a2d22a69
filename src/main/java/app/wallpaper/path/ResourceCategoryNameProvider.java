/*
 * Turns a category id into its display name by mapping each of fourteen known ids to a string
 * resource and reading it through the given Resources, so the result follows that Resources
 * configuration.
 */
package app.wallpaper.path;

import android.content.res.Resources;

import com.approver.wallpaper.R;

public final class ResourceCategoryNameProvider implements CategoryNameProvider {
    public final Resources resources;

    @Override
    public String getName(String categoryId) {
        int categoryIdRes;
        // Matching is exact and case-sensitive: "popular" yields
        // R.string.content_category_popular, but "Popular" falls to the default branch. A null id
        // throws NullPointerException, because a string switch hashes its argument first.
        switch (categoryId) {
            case "image_import":
                categoryIdRes = R.string.content_category_import;
                break;
            case "popular":
                categoryIdRes = R.string.content_category_popular;
                break;
            case "parallax":
                categoryIdRes = R.string.content_category_parallax;
                break;
            case "interactive":
                categoryIdRes = R.string.content_category_interactive;
                break;
            case "animals":
                categoryIdRes = R.string.content_category_animals;
                break;
            case "cities":
                categoryIdRes = R.string.content_category_cities;
                break;
            case "flowers":
                categoryIdRes = R.string.content_category_flowers;
                break;
            case "mountains":
                categoryIdRes = R.string.content_category_mountains;
                break;
            case "nature":
                categoryIdRes = R.string.content_category_nature;
                break;
            case "underwater":
                categoryIdRes = R.string.content_category_underwater;
                break;
            case "sports":
                categoryIdRes = R.string.content_category_sports;
                break;
            case "science":
                categoryIdRes = R.string.content_category_science;
                break;
            case "abstracts":
                categoryIdRes = R.string.content_category_abstracts;
                break;
            case "other":
                categoryIdRes = R.string.content_category_other;
                break;

            default:
                // Any id outside the fourteen cases is rejected instead of getting a fallback
                // name, so adding a category id needs a new case and a matching string resource;
                // the message quotes the id, for example Unknown category id : 'x'.
                throw new IllegalStateException("Unknown category id : '" + categoryId + '\'');
        }
        String name = resources.getString(categoryIdRes);
        return name;
    }

    public ResourceCategoryNameProvider(Resources resources) {
        this.resources = resources;
    }
}
