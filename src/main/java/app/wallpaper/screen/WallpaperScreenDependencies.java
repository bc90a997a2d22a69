/*
 * Resolves, once at construction, the nine collaborators the wallpaper screen presenter needs.
 * Most come from the service locator, and the analytics sender and rating controller come from
 * static holders. The field types line up with the presenter's constructor parameters, so an
 * instance can supply every argument except the wallpaper list, initial id and request code.
 */
package app.wallpaper.screen;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;
import app.fentanix.screen.WallpaperRepository;
import app.di.ServiceLocator;
import app.favorite.WallpapersStore;
import app.notify.MessageNotifier;
import app.rating.RatingController;
import app.rating.RatingControllerHolder;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.factory.WallpaperLauncher;
import app.wallpaper.layout.RtlChecker;
import app.wallpaper.setter.WallpaperSetter;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class WallpaperScreenDependencies {
    public final @NotNull WallpaperSetter currentWallpaperManager;
    public final @NotNull WallpapersStore favoriteManager;
    public final @NotNull WallpaperRepository fentaNixManager;
    public final @NotNull MessageNotifier toastManager;
    public final @NotNull WallpaperContentLoader wallpaperContentProvider;
    public final @NotNull WallpaperLauncher wallpaperServiceManager;
    public final @NotNull RtlChecker rtlManager;
    public final @NotNull RatingController ratingManager;
    public final @NotNull AnalyticsSender eventSender;

    /**
     * Construction fails with NullPointerException if either static holder is still null, so
     * instances must be created only after the analytics and rating holders are populated.
     */
    public WallpaperScreenDependencies() {
        // The setter and RTL checker are read through getInstance(); the other locator services
        // come from Companion accessors directly.
        currentWallpaperManager =
                ServiceLocator.Companion.getInstance().getCurrentWallpaperManager();
        favoriteManager = ServiceLocator.Companion.getFavoriteManager();
        fentaNixManager = ServiceLocator.Companion.getFentaNixManager();
        toastManager = ServiceLocator.Companion.getToastManager();
        wallpaperContentProvider = ServiceLocator.Companion.getWallpaperContentLoader();
        wallpaperServiceManager = ServiceLocator.Companion.getWallpaperLauncher();
        rtlManager = ServiceLocator.Companion.getInstance().getRtlManager();
        eventSender = Objects.requireNonNull(AnalyticsHolder.appEventSender);
        ratingManager = Objects.requireNonNull(RatingControllerHolder.ratingManager);
    }
}
