/*
 * Analytics hooks for the onboarding, login and purchase flows. Every method except trackError
 * begins with provider and screen strings; trackError begins with a product id and a screen name.
 * The two nested enums classify screen actions and the ways onboarding ends, and they feed
 * trackOnBoardingAction and trackOnBoardingCompleted.
 */
package app.onboarding2;

import android.app.Activity;

public interface OnboardingAnalytics {

    void trackLoginStarted(String provider, String screen, Activity hostActivity);
    void trackRegistrationStarted(String provider, String screen);
    void trackLoginFailed(String provider, String screen);
    void trackRegisterFailed(String provider, String screen);
    void trackScreenOpened(String provider, String screen);
    void trackProviderSelected(String provider, String screen, LoginProvider currentLoginProvider);
    void trackLoginCompleted(String provider, String screen, LoginProvider currentLoginProvider);
    void trackClose(String provider, String screen);
    void trackError(String productId, String screenName, String errorMessage);
    /**
     * patchIndex follows the screens' convention, where -1 means un-versioned. isDefaultScreen
     * flags whether a default screen was shown.
     */
    void trackScreenDisplayed(String provider, String screen,int patchIndex, boolean isDefaultScreen);
    void trackSkipPressed(String provider, String screen);
    void trackScreenClosed(String provider, String screen) ;

    void trackBuyStarted(String provider, String screen, Activity hostActivity, InAppProduct finalInApp) ;
    void trackOfferOpened(String provider, String screen, Activity hostActivity) ;
    void trackPurchaseFailed(String provider, String screen, String offeringId) ;

    /**
     * Extra values for the action arrive as a single JSON string, not as a map.
     */
    void trackOnBoardingAction(String provider, String screen, ScreenEvent actionEvent, String params_json);
    void trackOfferShown(String provider, String screen, String offeringId);

    /**
     * Reports the patch version being synced and whether syncing runs at start.
     */
    void trackPatchSynced(String provider, String screen, int patchsVersionToSync, boolean shouldSyncAtStart);

    void trackSkipped(String provider, String screen, String caller);
    void trackReturnToApp(String provider, String screen);

    /**
     * Actions taken on a single screen; OTHER covers anything not listed.
     */
    enum ScreenEvent {
        BUY_COMPLETED,
        CLOSE_BUTTON_CLICKED,
        OFFER_PREMIUM_PASS_COMPLETED,
        LOGIN_COMPLETED,
        REGISTER_COMPLETED,
        RETURN_TO_APP_BUTTON_CLICKED,
        OTHER
    }

    /**
     * Events that end onboarding; OTHER covers any other ending.
     */
    enum OnBoardingEvent {
        ON_BOARDING_SKIP_CLICKED,
        ON_BOARDING_BUY_COMPLETED,
        ON_BOARDING_OFFER_PREMIUM_PASS_COMPLETED,
        OTHER
    }

    /**
     * screenNames arrives as one string rather than a list.
     */
    void trackOnBoardingCompleted(String provider, String screen,
                                  int patchVersion,
                                  boolean buyingPremiumSubscription, OnBoardingEvent onboardingEvent, String screenNames);


}
