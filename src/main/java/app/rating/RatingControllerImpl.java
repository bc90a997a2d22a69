/*
 * Decides when to offer the rating screen from persisted usage counters, and launches it. The
 * constructor loads the disabled flag and every counter from the RatingStore. Each increment
 * method bumps its field and writes it back at once, so memory and storage stay equal. Each due
 * check first passes through isRatingAllowed and then compares one counter to a threshold.
 * showRatingScreen launches the screen and counts the request, and onPositiveAction turns prompts
 * off for good.
 */
package app.rating;

import android.app.Activity;

import app.account.noop.ScreenEventTracker;
import app.expression.Container;
import app.expression.Marker;
import app.patch.sync.SyncContract;
import app.patch.sync.SyncManager;
import app.screen.wiring.ScreenDependencies;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenTransparentActivity;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import container.ServiceLocator;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class RatingControllerImpl implements RatingController {

    public final RatingStore ratingStore;
    public final ScreenEventTracker screenHolder;

    /**
     * Once true, every due check returns false. It is loaded from the store, so it stays set
     * across restarts.
     */
    public boolean ratingDisabled;

    /**
     * Persisted number of launches; at 3 or more, isRatingAllowed refuses.
     */
    public int requestCount;
    public int wallpaperSetCount;
    public int favoriteCount;
    public int fentaNixCount;
    public int fentaNixSetCount;
    /**
     * Kept only in memory and starting at 0 for each instance, so a single launch blocks further
     * prompts until a new controller is built.
     */
    public int shownCount;

    /* Constructor */

    public RatingControllerImpl(@NotNull RatingStore ratingStore, @NotNull ScreenEventTracker screenHolder) {

        this.ratingStore = ratingStore;
        this.screenHolder = screenHolder;
        // Reads the store once here; later changes go through the increment and setter methods,
        // never back through these getters.
        ratingDisabled = this.ratingStore.getRatingStatus();
        requestCount = this.ratingStore.getRequestCount();
        wallpaperSetCount = this.ratingStore.getWallpaperSetCount();
        favoriteCount = this.ratingStore.getFavoriteClicks();
        fentaNixCount = this.ratingStore.getFentaNixClicks();
        fentaNixSetCount = this.ratingStore.getFentaNixSetCount();
    }

    /* Public */

    @Override
    public void incrementWallpaperSetCount() {

        // The new value is saved right away, so a process restart resumes from the same count.
        wallpaperSetCount = wallpaperSetCount + 1;
        ratingStore.setWallpaperSetCount(wallpaperSetCount);
    }

    @Override
    public void incrementFavoriteClicks() {

        favoriteCount = favoriteCount + 1;
        ratingStore.setFavoriteClicks(favoriteCount);
    }

    @Override
    public void incrementFentaNixClicks() {

        fentaNixCount = fentaNixCount + 1;
        ratingStore.setFentaNixClicks(fentaNixCount);
    }

    @Override
    public void incrementFentaNixSetCount() {

        fentaNixSetCount = fentaNixSetCount + 1;
        ratingStore.setFentaNixSetCount(fentaNixSetCount);
    }

    @Override
    public boolean isWallpaperSetRatingDue() {

        if (!isRatingAllowed()) {
            return false;
        }
        // A single wallpaper set is enough, while favorites and FentaNix clicks need two.
        return wallpaperSetCount >= 1;
    }

    @Override
    public boolean isFavoriteRatingDue() {

        if (!isRatingAllowed()) {
            return false;
        }
        // Example: the first favorite click gives favoriteCount 1, which is false; the second
        // gives 2, which is true when rating is allowed.
        return favoriteCount >= 2;
    }

    @Override
    public boolean isFentaNixRatingDue() {

        if (!isRatingAllowed()) {
            return false;
        }
        return fentaNixCount >= 2;
    }

    @Override
    public boolean isFentaNixSetRatingDue() {

        if (!isRatingAllowed()) {
            return false;
        }
        return fentaNixSetCount >= 1;
    }

    @Override
    public void showRatingScreen(String sourceScreen, String ratingCode) {

        // Callers pass the name without the prefix; for example, "home" becomes "app_home".
        String sourceScreenName = "app_" + sourceScreen;
        WeakReference<Activity> activityReference = screenHolder.tracker.currentActivity;
        // The weak reference may be cleared or missing. Either way it throws before any counter
        // changes.
        Activity activity = activityReference != null ? activityReference.get() : null;
        if (activity == null) {
            throw new IllegalStateException("Cannot bo to rating screen: no resumed activity.");
        }
        screenHolder.currentScreen = null;

        // Lazily creates the dynamic screen dependencies
        if (SolleVik.tracker == null) {
            // Built once and stored in the static field, so later calls reuse the same
            // dependencies.
            SyncContract syncContract = ServiceLocator.getScreenFactory();
            Marker container = ServiceLocator.getPatchManager();
            SolleVik.tracker = new ScreenDependencies(syncContract, container);
        }
        // Assumes the stored tracker is a ScreenDependencies; any other type causes a
        // ClassCastException.
        ScreenDependencies dependencies = (ScreenDependencies) SolleVik.tracker;
        // Launching needs the sync state to be SYNCHRONIZED. Otherwise it throws and nothing is
        // counted.
        if (((SyncManager) dependencies.store).state != SyncContract.SyncState.SYNCHRONIZED) {
            throw new IllegalStateException("Feature not initialized");
        }
        Container handler = (Container) dependencies.viewFactory;
        // Points the handler at its base resolver before an id is generated for this launch.
        handler.activeResolver = handler.resolver;
        if (!sourceScreenName.startsWith("app_")) {
            throw new IllegalStateException("Attention: sourceScreenName should start with \"app_\"");
        }
        String id = handler.layout.generateId();
        // A missing listener aborts with a NullPointerException before the activity starts.
        if (handler.listener == null) {
            throw new NullPointerException();
        }

        CustomScreenTransparentActivity.launch(activity, screenHolder.screenName, sourceScreenName, id);
        // Counters change only after a successful launch. Example: requestCount 2 becomes 3 and is
        // saved, and from then on isRatingAllowed returns false across restarts.
        shownCount = shownCount + 1;
        requestCount = requestCount + 1;
        ratingStore.setRequestCount(requestCount);
    }

    @Override
    public void onPositiveAction() {

        // Saved as well, so the next constructor loads the disabled state.
        ratingDisabled = true;
        ratingStore.setRatingStatus(true);
    }

    /* Private */

    // Checks if rating is permitted based on disabling criteria
    public final boolean isRatingAllowed() {

        // Any one of these three gates vetoes rating. Example: not disabled, shownCount 0 and
        // requestCount 2 gives true.
        if (ratingDisabled) {
            return false;
        }
        if (shownCount >= 1) {
            return false;
        }
        if (requestCount >= 3) {
            return false;
        }
        return true;
    }
}
