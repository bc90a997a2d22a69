/*
 * Builds the catalog screen's category list and relays its navigation events. setListener stores
 * the screen, reads every category from the repository, drops the image_import category for some
 * A/B test variants, trims each remaining category to at most ten wallpapers, and hands the result
 * to the screen in one call. The open handlers then log analytics and call back into the stored
 * screen, so setListener has to run before them, and onBack clears the screen again.
 */
package app.catalog;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.analytics.AnalyticsSender;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.CategoryList;
import app.wallpaper.path.CategoryNameProvider;
import app.wallpaper.path.WallpaperCategory;
import app.wallpaper.path.WallpaperRepository;
import kotlin.NoWhenBranchMatchedException;
import wallpaper.localpush.abtest.AbTestFeature;
import wallpaper.localpush.abtest.LocalPushVariant;

public final class CatalogPresenterImpl implements CatalogNavigator {

    public final WallpaperRepository catalogProvider;
    public final CategoryNameProvider catalogManager;
    public final AnalyticsSender eventSender;
    public final AbTestFeature abTestManager;

    /**
     * Set by setListener and cleared by onBack; the open handlers call it directly, so they expect
     * a screen to be attached.
     */
    public CatalogDataListener screen;

    public CatalogPresenterImpl(@NonNull WallpaperRepository catalogProvider, @NonNull AnalyticsSender eventSender, @NonNull CategoryNameProvider catalogManager, @NonNull AbTestFeature abTestManager) {
        this.catalogProvider = catalogProvider;
        this.eventSender = eventSender;
        this.catalogManager = catalogManager;
        this.abTestManager = abTestManager;
    }

    @Override
    public void setListener(@NonNull CatalogDataListener screen) {
        this.screen = screen;

        CategoryList categoryList = catalogProvider.getCategoryList();
        ArrayList<WallpaperCategory> categories = new ArrayList<>();

        // Filter categories.
        for (WallpaperCategory category : categoryList.getCategories()){

            // Exclude import category depending on the AB test variant.
            if ("image_import".equals(category.categoryId)) {
                // The variant is read for each matching category. The decision goes by enum
                // ordinal, so reordering LocalPushVariant changes which variants hide the
                // category.
                LocalPushVariant variant = abTestManager.getVariant();
                boolean importEnabled;
                // Variants 1 and 3 hide the import category.
                switch (variant.ordinal()) {
                    case 0:
                    case 2:
                        importEnabled = true;
                        break;
                    case 1:
                    case 3:
                        importEnabled = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                if (!importEnabled) {
                    continue;
                }
            }

            final int maxTrendingSize = 10;
            // Caps each category at ten: a category with 25 wallpapers yields 10, one with 4
            // yields all 4, and an empty one is still added with an empty list.
            int subListSize = (category.getWallpapers().size() >= maxTrendingSize)
                    ? maxTrendingSize : category.getWallpapers().size();

            // subList returns a view backed by the repository category's list, so the new category
            // shares those elements rather than holding its own copy.
            categories.add(new WallpaperCategory(category.categoryId,
                    category.getWallpapers().subList(0, subListSize)));
        }

        screen.onCategoriesLoaded(categories);
    }

    @Override
    public void onCategoryOpened(@NonNull String categoryId) {
        // The screen reacts before the name lookup and logging run.
        screen.onCategoryLoaded(categoryId);

        String categoryName = catalogManager.getName(categoryId);
        eventSender.logScreen(categoryName);
    }

    @Override
    public void onWallpaperOpened(@NonNull String categoryId, @NonNull String wallpaperId) {
        // The wallpaper is looked up by id only to log its id, name and type under the DISCOVER
        // screen; categoryId is passed through to the screen untouched.
        Wallpaper wallpaper = catalogProvider.getWallpaper(wallpaperId);

        eventSender.logSource(AnalyticsSender.ScreenName.DISCOVER,
                wallpaper.wallpaperId, wallpaper.wallpaperName, wallpaper.getType());

        screen.onWallpaperLoaded(categoryId, wallpaperId);
    }

    @Override
    public void onBack() {
        screen = null;
    }
}
