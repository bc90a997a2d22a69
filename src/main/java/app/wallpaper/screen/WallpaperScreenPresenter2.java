/*
 * Drives a wallpaper pager. attachView picks the current wallpaper (the one kept from before, else
 * the one whose id equals initialWallpaperId), gives the view the list and page, refreshes the
 * controls and registers both listeners. User actions all act on currentWallpaper, which
 * onPageSelected updates. Static wallpapers go through applyPlacement to the setter, and
 * ScreenSetListener reports the result. Live, parallax and interactive ones are launched with
 * requestCode, and their outcome arrives through the onWallpaperSet methods. tryShowRating counts
 * every set and can defer the rating prompt to onResume.
 */
package app.wallpaper.screen;

import android.os.Build;

import com.approver.wallpaper.R;

import app.analytics.AnalyticsSender;
import app.fentanix.screen.WallpaperRepository;
import app.favorite.WallpapersStore;
import app.notify.MessageNotifier;
import app.rating.RatingController;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.factory.WallpaperLauncher;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.layout.RtlChecker;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.setter.WallpaperSetter;
import app.wallpaper.setter.WallpaperSetter.ScreenTarget;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import app.livewallpaper.LiveWallpaper;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.evvinia.EvviNia;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Presenter for the wallpaper pager. The view reference lives from attachView until detachView,
 * while currentWallpaper, state and fullScreenAdPending survive across attachments so a later attach
 * can pick them up.
 */
public final class WallpaperScreenPresenter2 implements WallpaperScreenPresenter {

    /**
     * Page indices are positions in this list. The constructor stores the caller's list itself, so
     * the list must not change while the pager shows it.
     */
    public final @NotNull List<Wallpaper> wallpapers;
    /**
     * Read only when attachView has no currentWallpaper yet, and attachView throws if no wallpaper
     * has this id.
     */
    public final @Nullable String initialWallpaperId;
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
     * Passed unchanged to launchWallpaperForActivity for the live, parallax and interactive types.
     */
    public final int requestCode;
    @NotNull public final ScreenSetListener placementListener;
    @NotNull public final ContentStatusListener contentStatusListener;

    /**
     * Result recorded while the view is detached; attachView shows it once and resets it to NONE.
     */
    public ApplyState state = ApplyState.NONE;

    /**
     * Non-null only between attachView and detachView; any method that calls requireNonNull on it
     * throws while detached.
     */
    @Nullable public WallpaperScreenView screen;
    @Nullable public Wallpaper currentWallpaper;

    /**
     * Set by tryShowRating(true) when a rating is due, then consumed once by onResume, which shows
     * the prompt and clears it.
     */
    public boolean fullScreenAdPending;

    @SuppressWarnings("unchecked")
    public WallpaperScreenPresenter2(final @NotNull List<? extends Wallpaper> wallpapers,
            final @Nullable String initialWallpaperId,
            final @NotNull WallpaperSetter currentWallpaperManager,
            final @NotNull WallpapersStore favoriteManager,
            final @NotNull WallpaperRepository fentaNixManager,
            final @NotNull MessageNotifier toastManager,
            final @NotNull WallpaperContentLoader wallpaperContentProvider,
            final @NotNull WallpaperLauncher wallpaperServiceManager,
            final @NotNull RtlChecker rtlManager,
            final @NotNull AnalyticsSender eventSender,
            final @NotNull RatingController ratingManager, final int requestCode) {
        this.wallpapers = (List<Wallpaper>) wallpapers;
        this.initialWallpaperId = initialWallpaperId;
        this.currentWallpaperManager = currentWallpaperManager;
        this.favoriteManager = favoriteManager;
        this.fentaNixManager = fentaNixManager;
        this.toastManager = toastManager;
        this.wallpaperContentProvider = wallpaperContentProvider;
        this.wallpaperServiceManager = wallpaperServiceManager;
        this.rtlManager = rtlManager;
        this.eventSender = eventSender;
        this.ratingManager = ratingManager;
        this.requestCode = requestCode;
        // Both listeners are built once so the same instances can be added in attachView and
        // removed in detachView.
        placementListener = new ScreenSetListener(this);
        contentStatusListener = new ContentStatusListener(this);
    }

    @Override public void onResume() {
        if (fullScreenAdPending) {
            ratingManager.showRatingScreen("full_screen", null);
            fullScreenAdPending = false;
        }
    }

    /**
     * The order matters. Pending results are shown first, then the current wallpaper is resolved,
     * the pages are set and the controls refreshed, and only then are the listeners added, so
     * their callbacks always find screen and currentWallpaper set.
     */
    @Override public void attachView(final @NotNull WallpaperScreenView screen) {
        this.screen = screen;
        showResult(screen);

        final String initialWallpaperId = this.initialWallpaperId;
        @Nullable Wallpaper currentWallpaper = this.currentWallpaper;
        // Example: ids [a, b, c] with initialWallpaperId b gives currentWallpaper b and page 1. A
        // null initialWallpaperId only matches a wallpaper whose id is null.
        if (currentWallpaper == null) {
            final Iterator<Wallpaper> iterator = wallpapers.iterator();
            while (iterator.hasNext()) {
                final Wallpaper wallpaper = iterator.next();
                if (Objects.equals(wallpaper.wallpaperId, initialWallpaperId)) {
                    currentWallpaper = wallpaper;
                    break;
                }
            }
        }
        if (currentWallpaper == null) {
            throw new IllegalStateException("Wallpapers does not contains " + initialWallpaperId);
        }
        this.currentWallpaper = currentWallpaper;
        final int currentPage = getWallpaperIndex(currentWallpaper);
        this.screen.setWallpapers(wallpapers, currentPage);
        updateScreen();

        currentWallpaperManager.addCallback(placementListener);
        wallpaperContentProvider.addListener(contentStatusListener);
    }

    /**
     * The state is read and reset to NONE before anything is shown, so each recorded result is
     * shown once. A success passes true, so a due rating waits for onResume.
     */
    private void showResult(final @NotNull WallpaperScreenView screen) {
        final ApplyState localState = state;
        state = ApplyState.NONE;
        if (localState == ApplyState.FAILURE) {
            screen.showSetWallpaperFailed();
        }
        if (localState == ApplyState.SUCCESS) {
            tryShowRating(true);
            screen.showSetSucceed();
        }
    }

    /**
     * Logs the download with a null screen type; onWallpaperSetSucceeded calls this.
     */
    public void logDownload(final @NotNull Wallpaper wallpaper,
            final @Nullable ScreenType screenType) {
        eventSender.logDownload(wallpaper.wallpaperId, wallpaper.wallpaperName,
                wallpaper.getType(), null);
    }

    /**
     * Requires an attached screen and a current wallpaper, and shows a toast if the preview is not
     * downloaded. For the service-based types the outcome returns through onWallpaperSetSucceeded,
     * onWallpaperSetFailed or onWallpaperSetUnknown. Any other wallpaper class throws.
     */
    @Override public void onSetWallpaperClick(
            final @Nullable WallpaperLauncher.ActivityProvider activityProvider) {
        final WallpaperScreenView screen = Objects.requireNonNull(this.screen);
        final Wallpaper currentWallpaper = Objects.requireNonNull(this.currentWallpaper);
        if (!isDownloaded(currentWallpaper)) {
            toastManager.showMessageRes(R.string.wallpaper_screen_wallpaper_not_downloaded_error,
                    false);
            return;
        }
        if (currentWallpaper instanceof EvviNia
                || currentWallpaper instanceof StaticImportedWallpaper) {
            // VERSION_CODES.N is API 24. On API 24 and above, except when the lowercased
            // manufacturer is "xiaomi", the user picks a placement, which comes back through
            // onPlacementChosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && !"xiaomi".equals(Build.MANUFACTURER.toLowerCase())) {
                screen.showPlacementChooser();
            } else {
                // Fallback that counts the set, logs it as home and lock, and applies it to both
                // screens without asking.
                tryShowRating(false);
                final ScreenType screenType = ScreenType.HOME_AND_LOCK_SCREEN;
                eventSender.logDownload(currentWallpaper.wallpaperId, currentWallpaper.wallpaperName,
                        currentWallpaper.getType(), screenType);
                applyPlacement(screenType);
            }
        } else if (currentWallpaper instanceof LiveWallpaper) {
            wallpaperServiceManager.launchWallpaperForActivity(activityProvider,
                    currentWallpaper.wallpaperId, WallpaperLauncher.WallpaperType.LIVE, requestCode);

        } else if (currentWallpaper instanceof ParallaxWallpaper) {
            wallpaperServiceManager.launchWallpaperForActivity(activityProvider,
                    currentWallpaper.wallpaperId, WallpaperLauncher.WallpaperType.PARALLAX,
                    requestCode);
        } else if (currentWallpaper instanceof InteractiveWallpaper) {
            wallpaperServiceManager.launchWallpaperForActivity(activityProvider,
                    currentWallpaper.wallpaperId, WallpaperLauncher.WallpaperType.INTERACTIVE,
                    requestCode);
        } else {
            throw new IllegalStateException("Wallpaper type not supported");
        }
    }

    /**
     * Toggles the wallpaper in the repository. Only adding counts a click, may show a rating and
     * logs an AUTO_CHANGER selection. The view state is read back from the repository after the
     * change, and true is passed as the second argument where updateScreen passes false.
     */
    @Override public void onFentaNixClick() {
        final WallpaperScreenView screen = Objects.requireNonNull(this.screen);
        final Wallpaper currentWallpaper = Objects.requireNonNull(this.currentWallpaper);
        if (!isDownloaded(currentWallpaper)) {
            toastManager.showMessageRes(R.string.wallpaper_screen_wallpaper_not_downloaded_error,
                    false);
            return;
        }
        if (fentaNixManager.containsWallpaper(currentWallpaper)) {
            fentaNixManager.removeWallpaper(currentWallpaper);
        } else {
            ratingManager.incrementFentaNixClicks();
            if (ratingManager.isFentaNixRatingDue()) {
                ratingManager.showRatingScreen("", null);
            }
            eventSender.logSelection(AnalyticsSender.ListType.AUTO_CHANGER,
                    currentWallpaper.wallpaperId, currentWallpaper.wallpaperName,
                    currentWallpaper.getType());
            fentaNixManager.addWallpaper(currentWallpaper);
        }
        screen.showFentaNixState(fentaNixManager.containsWallpaper(currentWallpaper), true);
    }

    /**
     * Needs an attached screen and a current wallpaper, and does nothing but show the toast when
     * the preview is not downloaded.
     */
    @Override public void onFavoriteClick() {
        final WallpaperScreenView screen = Objects.requireNonNull(this.screen);
        final Wallpaper currentWallpaper = Objects.requireNonNull(this.currentWallpaper);

        if (!isDownloaded(currentWallpaper)) {
            toastManager.showMessageRes(R.string.wallpaper_screen_wallpaper_not_downloaded_error,
                    false);
            return;
        }

        // Same toggle pattern as onFentaNixClick, applied to favorites.
        if (favoriteManager.containsWallpaper(currentWallpaper)) {
            favoriteManager.deleteWallpaper(currentWallpaper);
        } else {
            ratingManager.incrementFavoriteClicks();
            if (ratingManager.isFavoriteRatingDue()) {
                ratingManager.showRatingScreen("full_screen", null);
            }
            eventSender.logSelection(AnalyticsSender.ListType.FAVORITE,
                    currentWallpaper.wallpaperId, currentWallpaper.wallpaperName,
                    currentWallpaper.getType());
            favoriteManager.addWallpaper(currentWallpaper);
        }
        screen.showFavoriteState(favoriteManager.containsWallpaper(currentWallpaper), true);
    }

    /**
     * The listeners are removed before screen is cleared, so no callback runs against a null
     * screen. currentWallpaper, state and fullScreenAdPending are kept.
     */
    @Override public void detachView() {
        currentWallpaperManager.removeCallback(placementListener);
        wallpaperContentProvider.removeListener(contentStatusListener);
        screen = null;
    }

    @Override public void onUpClick() {
        // Throws NullPointerException if called after detachView.
        Objects.requireNonNull(screen).finish();
    }

    /**
     * index must be within the list, or List.get throws IndexOutOfBoundsException.
     */
    @Override public void onPageSelected(int index) {
        currentWallpaper = wallpapers.get(index);
        updateScreen();
    }

    @Override public void onPlacementChosen(final @NotNull ScreenType screenType) {
        applyPlacement(screenType);
    }

    /**
     * In LTR this goes to the next page, for example from index 2 to 3. In RTL it goes to the
     * previous one.
     */
    @Override public void onMoveRightClick() {
        if (rtlManager.isRtl()) {
            goToPrevious();
        } else {
            goToNext();
        }
    }

    @Override public void onMoveLeftClick() {
        if (rtlManager.isRtl()) {
            goToNext();
        } else {
            goToPrevious();
        }
    }

    /**
     * Shows the success message and logs an open event; state and the rating count are left
     * unchanged.
     */
    @Override public void onWallpaperSetUnknown() {
        toastManager.showMessageRes(R.string.wallpaper_screen_set_succeed, false);
        eventSender.logOpen();
    }

    @Override public void onWallpaperSetFailed() {
        // Shown at once while the screen is attached, else on the next attachView.
        state = ApplyState.FAILURE;
        if (screen != null) {
            showResult(screen);
        }
    }

    @Override public void onWallpaperSetSucceeded() {
        // The download is logged before the state is recorded, whether or not a screen is
        // attached.
        logDownload(Objects.requireNonNull(currentWallpaper), null);
        // Shown, and counted as a wallpaper set for the rating, at once while the screen is
        // attached, else on the next attachView.
        state = ApplyState.SUCCESS;
        if (screen != null) {
            showResult(screen);
        }
    }

    /**
     * Matches with equals and returns -1 if the wallpaper is not in the list.
     */
    public int getWallpaperIndex(final Wallpaper wallpaper) {
        return wallpapers.indexOf(wallpaper);
    }

    /**
     * Needs an attached screen. With no current wallpaper everything is disabled and the method
     * returns before the arrow visibility is set. Otherwise the controls are enabled only when the
     * preview is downloaded.
     */
    public void updateScreen() {
        final WallpaperScreenView screen = Objects.requireNonNull(this.screen);
        final Wallpaper wallpaper = this.currentWallpaper;

        screen.setWallpaperType2(wallpaper != null ? wallpaper.getType() : null);
        if (wallpaper == null) {
            screen.showFavoriteState(false, false);
            screen.showFentaNixState(false, false);
            screen.setControlsEnabled(false);
            return;
        }
        screen.setControlsEnabled(isDownloaded(wallpaper));
        screen.showFavoriteState(favoriteManager.containsWallpaper(wallpaper), false);
        screen.showFentaNixState(fentaNixManager.containsWallpaper(wallpaper), false);

        final WallpaperScreenView view = Objects.requireNonNull(this.screen);
        final boolean moveLeftVisible;
        final boolean moveRightVisible;
        @Nullable final Wallpaper currentWallpaper = WallpaperScreenPresenter2.this.currentWallpaper;
        if (currentWallpaper != null) {
            final boolean isRtl = rtlManager.isRtl();
            // In LTR the moveRight arrow shows when a next wallpaper exists and the moveLeft arrow
            // when a previous one does; RTL swaps them, as do the click handlers.
            if (isRtl) {
                moveRightVisible = hasPreviousWallpaper(currentWallpaper);
                moveLeftVisible = hasNextWallpaper(currentWallpaper);
            } else {
                moveRightVisible = hasNextWallpaper(currentWallpaper);
                moveLeftVisible = hasPreviousWallpaper(currentWallpaper);
            }
        } else {
            moveRightVisible = false;
            moveLeftVisible = false;
        }
        view.setMoveRightVisible(moveRightVisible);
        view.setMoveLeftVisible(moveLeftVisible);
    }

    /**
     * Example: with 5 wallpapers, index 4 gives 4 < 4, false; index -1 gives true.
     */
    public boolean hasNextWallpaper(final @NotNull Wallpaper currentWallpaper) {
        return getWallpaperIndex(currentWallpaper) < wallpapers.size() - 1;
    }

    public boolean hasPreviousWallpaper(final @NotNull Wallpaper currentWallpaper) {
        return getWallpaperIndex(currentWallpaper) > 0;
    }

    /**
     * Only asks the view to change page; currentWallpaper itself changes in onPageSelected.
     */
    public void goToNext() {
        final Wallpaper wallpaper = Objects.requireNonNull(currentWallpaper);
        if (hasNextWallpaper(wallpaper)) {
            Objects.requireNonNull(screen).setCurrentPage(getWallpaperIndex(wallpaper) + 1);
        }
    }

    public void goToPrevious() {
        final Wallpaper wallpaper = Objects.requireNonNull(currentWallpaper);
        if (hasPreviousWallpaper(wallpaper)) {
            Objects.requireNonNull(screen).setCurrentPage(getWallpaperIndex(wallpaper) - 1);
        }
    }

    /**
     * A null wallpaper gives false. The result depends on the declaration order of DownloadState
     * constants, since it tests ordinals.
     */
    public boolean isDownloaded(final @Nullable Wallpaper wallpaper) {
        if (wallpaper == null) {
            return false;
        }
        // Only the first preview status counts as downloaded; the other two do not.
        final int ordinal = wallpaperContentProvider.getDownloadHolder(wallpaper,
                WallpaperContentPlacement.PREVIEW).state.ordinal();
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 1 || ordinal == 2) {
            return false;
        }
        // Reached only for an ordinal above 2.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps each ScreenType to the ScreenTarget of the same name, then starts the set; the result
     * comes back to ScreenSetListener.onResult.
     */
    public void applyPlacement(final @NotNull ScreenType screenType) {
        final ScreenTarget screenTarget;
        switch (screenType) {
            case HOME_AND_LOCK_SCREEN:
                screenTarget = ScreenTarget.HOME_AND_LOCK_SCREEN;
                break;
            case HOME_SCREEN:
                screenTarget = ScreenTarget.HOME_SCREEN;
                break;
            case LOCK_SCREEN:
                screenTarget = ScreenTarget.LOCK_SCREEN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        currentWallpaperManager.applyWallpaper(Objects.requireNonNull(currentWallpaper), screenTarget);
    }

    /**
     * Every call increments the set count even when no rating is due. With true, a due prompt is
     * deferred through fullScreenAdPending to onResume; with false it is shown at once.
     */
    public void tryShowRating(final boolean fromFullScreenAd) {
        ratingManager.incrementWallpaperSetCount();
        if (ratingManager.isWallpaperSetRatingDue()) {
            if (fromFullScreenAd) {
                fullScreenAdPending = true;
            } else {
                ratingManager.showRatingScreen("full_screen", null);
            }
        }
    }

    /**
     * NONE means no result is waiting to be shown.
     */
    public enum ApplyState {
        SUCCESS,
        FAILURE,
        NONE;
    }
}
