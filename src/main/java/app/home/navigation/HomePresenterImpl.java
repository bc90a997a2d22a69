/*
 * Drives the home screen. attach stores the screen, seeds the shared content-type state, starts
 * pending onboarding and may hide the import tab depending on the A/B variant. Tab taps go through
 * switchContentType, which updates that state, logs one analytics event and navigates. Back
 * presses are passed to the back-pressed manager. Between detach and the next attach there is no
 * screen, so taps are refused.
 */
package app.home.navigation;

import wallpaper.localpush.abtest.AbTestFeature;
import wallpaper.localpush.abtest.LocalPushVariant;
import app.analytics.AnalyticsSender;
import app.localpush.schedule.LocalPushScheduler;
import app.onboarding4.OnBoarding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class HomePresenterImpl implements HomePresenter {

    /**
     * Supplies the LocalPushVariant whose ordinal decides whether the import tab stays.
     */
    public final AbTestFeature abTestManager;

    /**
     * Set by attach and cleared by detach; while it is null, switchContentType does nothing.
     */
    public HomeScreen screen;
    public final AnalyticsSender eventSender;
    public final BackPressedManager backPressedManager;
    /**
     * Shared current-tab state; it is written on attach and on each switch, and read to reject a
     * reselected tab.
     */
    public final HomeContentTypeManager contentTypeManager;
    public final OnBoarding onboardingManager;
    public final LocalPushScheduler localPushScheduleManager;

    @Override // HomePresenter
    public void attach(HomeScreen screen, HomeContentType currentContentType) {
        if (screen == null) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            throw null;
        }
        if (currentContentType == null) {
            Intrinsics.checkNotNullParameter(currentContentType, "currentContentType");
            throw null;
        }

        this.screen = screen;
        // Seeds the shared state from the caller's tab, which may differ from the manager's value
        // after a detach; listeners fire only if the value changed.
        contentTypeManager.setContentType(currentContentType);
        // Onboarding starts on every attach for as long as it is still pending.
        if (onboardingManager.isPending())
            onboardingManager.start();
        int checkImport;
        LocalPushVariant localPushVariant = this.abTestManager.getVariant();
        if (localPushVariant == null) {
            Intrinsics.checkNotNullParameter(localPushVariant, "$this$isImportEnabled");
            throw null;
        }
        // Ordinals 0 and 2 keep the import tab, while 1 and 3 hide it. For example, ordinal 3
        // gives checkImport 0, so 0 ^ 1 is 1 and the item is removed. Any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (localPushVariant.ordinal()) {
            case 0:
            case 2:
                checkImport = 1;
                break;
            case 1:
            case 3:
                checkImport = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if ((checkImport ^ 1) != 0)
            screen.hideImportItem();
    }
    
    @Override // HomePresenter
    public boolean switchContentType(HomeContentType homeFragmentType) {
        if (homeFragmentType == null) {
            Intrinsics.checkNotNullParameter(homeFragmentType, "homeFragmentType");
            throw null;
        }
        // A tap before attach (the activity waits for the patch sync) or a reselection of the
        // current tab sends no event, does not navigate and returns false.
        if (screen == null || this.contentTypeManager.getContentType() == homeFragmentType)
            return false;
        // The state changes before the event is logged and before navigation, so tab listeners
        // already see the new type when the screen navigates.
        contentTypeManager.setContentType(homeFragmentType);
        // Each of the four types logs exactly one event on a real switch; a reselection, or a tap
        // with no screen, logs none.
        switch (homeFragmentType) {
            case FAVORITE:
                eventSender.logStop();
                break;
            case AUTO_CHANGER:
                eventSender.logBack();
                break;
            case IMPORT:
                eventSender.logSearch();
                break;
            case DISCOVER:
                eventSender.logTap();
                break;
        }
        // Returning true lets the bottom navigation mark the tapped item as selected.
        screen.navigateTo(homeFragmentType);
        return true;
    }
    
    @Override // HomePresenter
    public void detach() {
        // Only the screen is dropped; the content type stays until the next attach resets it.
        this.screen = null;
    }
    
    @Override // HomePresenter
    public void handleLocalPushState(boolean result) {
        // All local pushes are rescheduled only when the result is true; false does nothing.
        if (result)
            localPushScheduleManager.rescheduleAll();
    }

    @Override // HomePresenter
    public boolean handleBackPressed() {
        // True means some registered listener consumed the press.
        return backPressedManager.dispatchBackPressed();
    }

    public HomePresenterImpl(
            AbTestFeature abTestManager,
            AnalyticsSender eventSender, 
            BackPressedManager homeActivityBackPressedManager,
            HomeContentTypeManager homeContentTypeManager,
            OnBoarding onboardingManager,
            
            LocalPushScheduler localPushScheduleManager) {
        // A null value for any of these five arguments throws NullPointerException naming that
        // argument.
        if (abTestManager == null) {
            Intrinsics.checkNotNullParameter(abTestManager, "abTestManager");
            throw null;
        }
        if (eventSender == null) {
            Intrinsics.checkNotNullParameter(eventSender, "eventSender");
            throw null;
        }
        if (homeActivityBackPressedManager == null) {
            Intrinsics.checkNotNullParameter(homeActivityBackPressedManager, "homeActivityBackPressedManager");
            throw null;
        }
        if (homeContentTypeManager == null) {
            Intrinsics.checkNotNullParameter(homeContentTypeManager, "homeContentTypeManager");
            throw null;
        }
        if (localPushScheduleManager == null) {
            Intrinsics.checkNotNullParameter(localPushScheduleManager, "localPushScheduleManager");
            throw null;
        }
        
        this.abTestManager = abTestManager;
        this.eventSender = eventSender;
        this.backPressedManager = homeActivityBackPressedManager;
        this.contentTypeManager = homeContentTypeManager;
        this.onboardingManager = onboardingManager;
        this.localPushScheduleManager = localPushScheduleManager;
    }
}
