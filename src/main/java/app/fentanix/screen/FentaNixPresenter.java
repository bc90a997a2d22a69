/*
 * Coordinates the auto-changer screen between a wallpaper repository, download and loader
 * services, rating, analytics and a FentaNixPresenterView. attachView registers listeners, fills
 * the view's list and refreshes it; detachView unregisters them, cancels a pending build and
 * clears the view. User actions arrive through the FentaNixScreen methods, change the repository,
 * the selection or the edit flag, and call back into the view, often ending in refreshView. State
 * kept between calls is the edit flag, the selected wallpapers, the deferred success and rating
 * flags and a title tap counter.
 */
package app.fentanix.screen;

import com.approver.wallpaper.R;

import app.analytics.AnalyticsSender;
import app.developer.DeveloperMode;
import app.developer.override.DeveloperLocalPushOverride;
import app.fullscreen.WallpaperBatchSetter;
import app.home.navigation.HomeContentTypeManager;
import app.notify.MessageNotifier;
import app.rating.RatingController;
import app.tutorial.state.TutorialStateController;
import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentLoader;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the auto-changer screen. Most methods need an attached view: they fail with an
 * exception while `view` is null, that is before attachView or after detachView. Only
 * setWallpaperSelected and onWallpaperSetSucceeded tolerate a missing view.
 */
public final class FentaNixPresenter implements FentaNixScreen {

    /**
     * Source of the wallpaper list, the change interval and the running state; refreshView,
     * updateMenuItemVisibility and the toggle all read it fresh on each call.
     */
    public final WallpaperRepository fentaNixManager;
    public final DeveloperLocalPushOverride fentaNixTouchRepository;
    public final DeveloperMode developerManager;
    public final TutorialStateController fullscreenLoaderManager;
    public final HomeContentTypeManager homeContentTypeManager;
    public final MessageNotifier toastManager;
    public final WallpaperBatchSetter wallpaperContentBatchDownloader;
    public final WallpaperContentLoader wallpaperContentProvider;
    public final AnalyticsSender eventSender;
    public final RatingController ratingManager;

    /**
     * Built once in the constructor with this presenter, so the same instances are added in
     * attachView or onFentaNixToggleClick and removed in detachView.
     */
    public final StateChangeListener fullscreenLoaderListener;
    public final RefreshListener homeContentTypeListener;
    public final WallpaperStatusListener wallpaperContentListener;

    public final EmptyWallpapersListener fentaNixListener;
    /**
     * Wallpapers ticked in edit mode. setEditModeEnabled(false) clears it, and so does
     * removeSelectedWallpapers after both removals.
     */
    public final ArrayList<Wallpaper> selectedWallpapers;
    public FentaNixPresenterView view;
    /**
     * Success message owed to a view: set by onWallpaperSetSucceeded while detached, shown and
     * cleared by refreshView, reset by detachView.
     */
    public boolean successPending;
    /**
     * Set when the rating controller reports a rating is due after a successful set; onResume
     * consumes it.
     */
    public boolean ratingPending;
    public boolean screenVisible;
    /**
     * Number of title taps; onTitleClick only ever increments it, and its value divided by ten
     * decides the developer flag.
     */
    public int developerTapCount;
    /**
     * Edit-mode flag that setEditModeEnabled changes and isEditing reports. attachView uses it for
     * the action button and header, and enterEditMode reads it to skip a second start.
     */
    public boolean editing;

    public FentaNixPresenter(WallpaperRepository fentaNixManager,
                                DeveloperLocalPushOverride fentaNixTouchRepository,
                                DeveloperMode developerManager,
                                TutorialStateController fullscreenLoaderManager,
                                HomeContentTypeManager homeContentTypeManager,
                                MessageNotifier toastManager,
                                WallpaperBatchSetter wallpaperContentBatchDownloader,
                                WallpaperContentLoader wallpaperContentProvider,
                                AnalyticsSender eventSender,
                                RatingController ratingManager) {
        // Each missing dependency fails at once through Intrinsics, which throws naming the
        // parameter, so a presenter is never built with a null service.
        if (fentaNixManager == null) {
            Intrinsics.checkNotNullParameter(null, "fentaNixManager");
            throw null;
        }
        if (fentaNixTouchRepository == null) {
            Intrinsics.checkNotNullParameter(null, "fentaNixTouchRepository");
            throw null;
        }
        if (developerManager == null) {
            Intrinsics.checkNotNullParameter(null, "developerManager");
            throw null;
        }
        if (fullscreenLoaderManager == null) {
            Intrinsics.checkNotNullParameter(null, "fullscreenLoaderManager");
            throw null;
        }
        if (homeContentTypeManager == null) {
            Intrinsics.checkNotNullParameter(null, "homeContentTypeManager");
            throw null;
        }
        if (toastManager == null) {
            Intrinsics.checkNotNullParameter(null, "toastManager");
            throw null;
        }
        if (wallpaperContentBatchDownloader == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentBatchDownloader");
            throw null;
        }
        if (wallpaperContentProvider == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaperContentProvider");
            throw null;
        }
        if (eventSender == null) {
            Intrinsics.checkNotNullParameter(null, "eventSender");
            throw null;
        }
        if (ratingManager == null) {
            Intrinsics.checkNotNullParameter(null, "ratingManager");
            throw null;
        }

        this.fentaNixManager = fentaNixManager;
        this.fentaNixTouchRepository = fentaNixTouchRepository;
        this.developerManager = developerManager;
        this.fullscreenLoaderManager = fullscreenLoaderManager;
        this.homeContentTypeManager = homeContentTypeManager;
        this.toastManager = toastManager;
        this.wallpaperContentBatchDownloader = wallpaperContentBatchDownloader;
        this.wallpaperContentProvider = wallpaperContentProvider;
        this.eventSender = eventSender;
        this.ratingManager = ratingManager;

        fullscreenLoaderListener = new StateChangeListener(this);
        homeContentTypeListener = new RefreshListener(this);
        wallpaperContentListener = new WallpaperStatusListener(this);
        this.fentaNixListener = new EmptyWallpapersListener();
        // Starts empty; it holds the same Wallpaper objects the view passes to
        // setWallpaperSelected.
        this.selectedWallpapers = new ArrayList<>();
    }

    /**
     * Returns true at the first wallpaper whose FULLSCREEN download holder is DOWNLOADED. An empty
     * list or one with no finished downloads gives false, which sends onFentaNixToggleClick down
     * its waiting path.
     */
    public final boolean hasDownloadedWallpaper(List<? extends Wallpaper> wallpapers) {
        for (Wallpaper wallpaper : wallpapers) {
            if (wallpaperContentProvider.getDownloadHolder(wallpaper, WallpaperContentPlacement.FULLSCREEN).state == DownloadState.DOWNLOADED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showWallpaper(Wallpaper wallpaper) {
        // The analytics event is sent before the view check, so it is still logged when no view is
        // attached and the call then throws.
        eventSender.logSource(AnalyticsSender.ScreenName.AUTO_CHANGER, wallpaper.wallpaperId, wallpaper
                .wallpaperName, wallpaper.getType());
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenterView.openWallpaper(wallpaper.wallpaperId);
    }

    @Override
    public void setEditModeEnabled(boolean enabled) {
        // Does nothing when the flag already matches, so repeated calls neither clear the
        // selection again nor touch the views. Entering edit mode hides the action button and
        // header; leaving shows them again.
        if (editing != enabled) {
            editing = enabled;
            // Leaving edit mode drops the selection, as the item overlays are unticked then.
            if (!enabled) selectedWallpapers.clear();
            FentaNixPresenterView presenterView = view;
            if (presenterView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            presenterView.setActionButtonVisible(!enabled);
            FentaNixPresenterView presenterView2 = view;
            if (presenterView2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            presenterView2.setHeaderStateVisible(!editing);
        }
    }

    @Override
    public void attachView(FentaNixPresenterView screen) {
        if (screen == null) {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        }

        // attachView and detachView mirror each other. This one adds the home-content listener
        // and the removal listener; detachView does the reverse. `view` must be assigned
        // before the view calls below.
        homeContentTypeManager.addListener(homeContentTypeListener);
        fentaNixManager.addRemovalListener(fentaNixListener);
        view = screen;

        // The action button and header both follow the edit flag, so a view attached while editing
        // comes back with both hidden.
        screen.setActionButtonVisible(!editing);

        FentaNixPresenterView presenterView2 = view;
        if (presenterView2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenterView2.setHeaderStateVisible(!editing);
        updateMenuItemVisibility();

        FentaNixPresenterView presenterView3 = view;
        if (presenterView3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Fills the adapter from the repository. The adapter then pushes a copy back through
        // setWallpapers.
        presenterView3.showWallpapers(fentaNixManager.getWallpapers());
        refreshView();
    }

    @Override
    public void detachView() {
        // Undoes attachView's listener changes and drops the fullscreen listener that
        // onFentaNixToggleClick adds while building.
        homeContentTypeManager.removeListener(homeContentTypeListener);
        fentaNixManager.removeRemovalListener(fentaNixListener);
        // The fullscreen listener is removed even if no build was started; it is only added in
        // onFentaNixToggleClick.
        fullscreenLoaderManager.removeListener(fullscreenLoaderListener);

        // Cancel a pending auto-changer build while detaching.
        if (fullscreenLoaderManager.getState() == TutorialStateController.State.AUTO_CHANGER_BUILDING) {
            fullscreenLoaderManager.cancel();
        }

        // Stops listening for content downloads that a build in onFentaNixToggleClick asked to
        // hear about.
        wallpaperContentProvider.removeListener(wallpaperContentListener);
        // After this, any method that needs the view throws until attachView is called again.
        successPending = false;
        view = null;
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public void onOptionsMenuCreated() {
        updateMenuItemVisibility();
    }

    @Override
    public void onEditClick() {
        // Logs the click and then goes through enterEditMode, which does nothing while already
        // editing.
        eventSender.logClose();
        enterEditMode();
    }

    @Override
    public void enterEditMode() {
        // Skipped while already editing, so a second click starts no second action mode. The title
        // count comes from the current selection size.
        if (!editing) {
            FentaNixPresenterView presenterView = view;
            if (presenterView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            presenterView.startActionMode();
            FentaNixPresenterView presenterView2 = view;
            if (presenterView2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            presenterView2.setSelectedCount(selectedWallpapers.size());
        }
    }

    @Override
    public void onRemoveSelectedClick() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The dialog text takes the count, and its confirm button calls removeSelectedWallpapers.
        presenterView.showRemoveSelectedDialog(selectedWallpapers.size());
    }

    @Override
    public void setWallpaperSelected(boolean selected, Wallpaper wallpaper) {
        FentaNixPresenterView presenterView;
        if (selected) {
            // add keeps no check for repeats and remove drops one equal entry, so the count shown
            // is the list size after the call. A missing view is tolerated here; only the count
            // update is skipped.
            selectedWallpapers.add(wallpaper);
        } else {
            selectedWallpapers.remove(wallpaper);
        }

        presenterView = view;
        if (presenterView != null) {
            presenterView.setSelectedCount(selectedWallpapers.size());
        }
    }

    @Override
    public void setInterval(long value, boolean changeOnTouch) {
        // Logged with the running state before the new interval is stored. The view shows the
        // value before the repository saves it.
        eventSender.logSession(value, fentaNixManager.isRunning());
        // The change-on-touch choice goes to the developer push override before the view is
        // touched, so it is stored even if the view check then throws.
        fentaNixTouchRepository.setOverride(changeOnTouch);

        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenterView.showInterval(value);
        fentaNixManager.setAutoChangeInterval(value);
    }

    @Override
    public void setWallpapers(List<? extends Wallpaper> wallpapers) {
        // Called back by the view after its adapter changes, so the repository receives the
        // adapter's list as its new content.
        fentaNixManager.setWallpapers(wallpapers);
    }

    @Override
    public void onRemoveAllClick() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenterView.showRemoveAllDialog();
    }

    @Override
    public void removeAllWallpapers() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The view removes first and pushes its remaining items back through setWallpapers; the
        // repository then removes the same items. refreshView reads the repository last, so it
        // shows the empty view when nothing remains.
        List<Wallpaper> wallpapers = fentaNixManager.getWallpapers();
        eventSender.logRefresh();
        presenterView.removeWallpapers(wallpapers);
        fentaNixManager.removeWallpapers(wallpapers);
        refreshView();
    }

    @Override
    public void removeSelectedWallpapers() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The repository removes first, then the view drops the same items from its adapter and
        // pushes the rest back. The selection is cleared only after refreshView, so both removals
        // receive the full selection.
        eventSender.logResume();
        fentaNixManager.removeWallpapers(selectedWallpapers);
        presenterView.removeWallpapers(selectedWallpapers);
        refreshView();
        selectedWallpapers.clear();
    }

    @Override
    public void onResume() {
        // The rating screen is deferred to resume; onWallpaperSetSucceeded only sets the flag.
        if (ratingPending) {
            ratingManager.showRatingScreen("auto_changer", null);
            ratingPending = false;
        }
    }

    @Override
    public void onIntervalClick() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenterView.showIntervalChooser();
    }

    @Override
    public void onWallpaperSetUnknown() {
        // Shows the success text as a toast, which needs no attached view.
        toastManager.showMessageRes(R.string.auto_changer_screen_set_succeed, false);
        eventSender.logOpen();
    }

    @Override
    public void onWallpaperSetSucceeded() {
        FentaNixPresenterView presenterView = view;
        // With no view attached, the success message is kept in successPending. refreshView shows
        // it on the next attach if the list is non-empty. detachView resets the flag.
        if (presenterView != null) {
            if (presenterView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            presenterView.showSetSucceeded();
            // The state label and button read the service, which this set has just made active.
            refreshView();
        } else {
            successPending = true;
        }

        // The set count grows on every success, attached or not; rating becomes pending only when
        // the controller reports it due.
        ratingManager.incrementFentaNixSetCount();
        if (ratingManager.isFentaNixSetRatingDue()) {
            ratingPending = true;
        }
        // Logs the interval and the number of wallpapers held after the set.
        eventSender.logDuration(
                fentaNixManager.getAutoChangeInterval(), fentaNixManager.getWallpapers().size());
    }

    @Override
    public void onTitleClick() {
        // Worked example: taps 1 to 9 give 0 and developer mode off, taps 10 to 19 give 1 and on,
        // taps 20 to 29 give 2 and off, so the mode flips on each tenth tap. setDeveloper runs on
        // every tap, and a message appears only when the value read before the tap differs from
        // the new one.
        boolean was = developerManager.isDeveloper();
        boolean is = ++developerTapCount / 10 % 2 != 0;
        developerManager.setDeveloper(is);

        if (was != is) {
            String message = is ? "Developer mode enabled" : "Developer mode disabled";
            toastManager.showMessage(message, false);
        }
    }

    @Override
    public void onWallpaperSetFailed() {
        // Failure is reported as a toast, so no view is needed and no state changes.
        toastManager.showMessageRes(R.string.auto_changer_screen_preview_failed, false);
    }

    @Override
    public void onFentaNixToggleClick() {
        // A running changer is stopped instead of applied.
        if (fentaNixManager.isRunning()) {
            fentaNixManager.stop();
        } else {
            List<Wallpaper> wallpapers = fentaNixManager.getWallpapers();

            // If any wallpaper is already downloaded, the view starts the change at once.
            // Otherwise the presenter waits for content through the download listener, marked by
            // the AUTO_CHANGER_BUILDING state that detachView cancels.
            if (hasDownloadedWallpaper(wallpapers)) {
                FentaNixPresenterView presenterView = view;
                if (presenterView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                presenterView.launchFentaNixWallpaper();
            } else {
                // Both listeners are added only on this path, and the AUTO_CHANGER_BUILDING state
                // marks the wait. An empty wallpaper list also ends up here, since
                // hasDownloadedWallpaper returns false for it.
                wallpaperContentProvider.addListener(wallpaperContentListener);
                fullscreenLoaderManager.addListener(fullscreenLoaderListener);
                fullscreenLoaderManager.setState(TutorialStateController.State.AUTO_CHANGER_BUILDING);
            }

            // Runs in both not-running branches, whether or not the change started immediately.
            wallpaperContentBatchDownloader.applyWallpapers(wallpapers, 5);
        }

        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // isRunning is read after stop or after the apply call, so the label shows whatever state
        // those calls left.
        presenterView.setFentaNixActive(fentaNixManager.isRunning());
    }

    public final void updateMenuItemVisibility() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The edit item is shown only when the repository holds at least one wallpaper.
        presenterView.setEditMenuItemVisible(!fentaNixManager.getWallpapers().isEmpty());
    }

    public final void refreshView() {
        FentaNixPresenterView presenterView = view;
        if (presenterView == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Reads the repository once, so the menu item and the empty or list view agree with each
        // other.
        boolean empty = fentaNixManager.getWallpapers().isEmpty();
        presenterView.setEditMenuItemVisible(!empty);

        // An empty list shows only the empty view and leaves successPending set, so a pending
        // message waits for a refresh that finds wallpapers.
        if (empty) {
            presenterView.showEmptyView();
        } else {
            // Interval and running state are shown only for a non-empty list; the empty view
            // covers them otherwise.
            presenterView.showInterval(fentaNixManager.getAutoChangeInterval());
            presenterView.setFentaNixActive(fentaNixManager.isRunning());

            if (successPending) {
                presenterView.showSetSucceeded();
                successPending = false;
            }

            presenterView.showList();
        }
    }
}
