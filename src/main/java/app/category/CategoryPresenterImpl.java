/*
 * Presents one category's wallpapers and lets the user push them into the auto changer. The
 * constructor snapshots the category's wallpapers into its own list. attachScreen shows that list
 * with the category name. The other handlers log analytics and drive the attached view, so they
 * need attachScreen first and should not be called after detachScreen.
 */
package app.category;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsSender;
import app.fentanix.screen.FentaNixManager;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.CategoryNameProvider;
import app.wallpaper.path.WallpaperRepository;

public final class CategoryPresenterImpl implements CategoryPresenter {

    public final app.fentanix.screen.WallpaperRepository fentaNixManager;
    public final CategoryNameProvider catalogManager;
    public final AnalyticsSender eventSender;
    public final List<Wallpaper> wallpapers;
    public final String categoryId;

    public CategoryScreen view;

    public CategoryPresenterImpl(@NonNull WallpaperRepository catalogProvider, @NonNull app.fentanix.screen.WallpaperRepository fentaNixManager, @NonNull CategoryNameProvider catalogManager, @NonNull AnalyticsSender eventSender, String categoryId) {
        this.fentaNixManager = fentaNixManager;
        this.catalogManager = catalogManager;
        this.eventSender = eventSender;
        this.categoryId = categoryId;

        // Copied once here, so later repository changes do not reach this presenter; the
        // repository itself is not kept.
        wallpapers = new ArrayList<>();
        wallpapers.addAll(catalogProvider.getWallpapers(this.categoryId));
    }

    @Override
    public void attachScreen(@NonNull CategoryScreen screen) {
        this.view = screen;
        this.view.setTitle(catalogManager.getName(categoryId));
        this.view.showWallpapers(wallpapers);
    }

    @Override
    public void detachScreen() {
        this.view = null;
    }

    @Override
    public void onFentaNixRequested() {
        // Fill an empty auto changer directly, otherwise ask how to add the wallpapers.
        if (fentaNixManager.getWallpapers().isEmpty()) {
            fentaNixManager.setWallpapers(wallpapers);
            // Logs the same event and count that applyFentaNixMode logs, so both paths report
            // identically.
            eventSender.logCategory(AnalyticsSender.WallpaperSource.CATEGORY, categoryId, wallpapers.size());
            view.showFentaNixSuccess();
        } else {
            // Nothing is written to the auto changer on this path; the wallpapers change only once
            // a mode is passed to applyFentaNixMode.
            view.openFentaNixChooser();
        }
    }

    @Override
    public void applyFentaNixMode(@NonNull FentaNixMode mode) {
        // ADD_ALL appends the category's wallpapers to those already present, and OVERRIDE
        // replaces them. Either way the category and count are logged and success is shown.
        switch (mode) {
            case ADD_ALL:
                fentaNixManager.addWallpapers(wallpapers);
                break;
            case OVERRIDE:
                fentaNixManager.setWallpapers(wallpapers);
                break;
        }

        eventSender.logCategory(AnalyticsSender.WallpaperSource.CATEGORY, categoryId, wallpapers.size());
        view.showFentaNixSuccess();
    }

    @Override
    public void onWallpaperSelected(@NonNull Wallpaper wallpaper) {
        eventSender.logSource(AnalyticsSender.ScreenName.CATEGORY,
                wallpaper.wallpaperId, wallpaper.wallpaperName, wallpaper.getType());

        view.openWallpaper(categoryId, wallpaper.wallpaperId);
    }

    @Override
    public void onBackPressed() {
        view.close();
    }
}
