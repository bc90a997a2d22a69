/*
 * Turns onboarding callbacks into event names and JSON string payloads sent through
 * EventLogger.track. Most callbacks pass through trackButtonPressed, which records the button kind
 * and a nested JSON string together with the normalized current screen and source. The only shared
 * state is pendingNextView: trackSkipped sets it, and trackOfferOpened puts it into "next" and
 * then clears it. A skip must therefore come before the offer-opened call for its screen name to
 * show up. Screen names pass through normalizeSource before they are written into payload fields.
 */
package app.sollevik.analytics;

import android.app.Activity;

import app.onboarding2.InAppProduct;
import app.onboarding2.LoginProvider;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingCapabilities;

import event.logging.LoggerHolder;
import event.tracking.EventLogger;

import g.e.b.e.x.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class SolleVikAnalytics implements OnboardingAnalytics {
    public final EventLogger eventTracker;
    public final OnboardingCapabilities subscriptionChecker;
    public String pendingNextView = null;

    public SolleVikAnalytics(EventLogger eventTracker, OnboardingCapabilities subscriptionChecker) {
        Intrinsics.checkNotNull(eventTracker);
        Intrinsics.checkNotNull(subscriptionChecker);
        this.eventTracker = eventTracker;
        this.subscriptionChecker = subscriptionChecker;
    }

    /**
     * For the rating popup, the no-thanks rating event is sent first; after that, a "close" button
     * press with empty content is always sent.
     */
    @Override
    public void trackScreenOpened(String screenName, String screenModel) {
        if ("popup_rating".equals(screenName)) {
            eventTracker.track("custom_rating_popup_click_no_thanks", "");
        }
        trackButtonPressed(screenName, screenModel, "close", "");
    }

    @Override
    public void trackScreenClosed(String screenName, String screenModel) {
        // Reports a button press of kind "return_app" with empty content.
        trackButtonPressed(screenName, screenModel, "return_app", "");
    }

    @Override
    public void trackScreenDisplayed(String oldScreenName, String screenModel, int numPatches, boolean inAppLoaded) {
        // The content holds the step and the step after it, so numPatches 2 gives
        // {"step_position":2,"next_position":3}.
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            screenDisplayJsonValue.put("step_position", numPatches);
            screenDisplayJsonValue.put("next_position", numPatches + 1);
        } catch (JSONException ignored) {
            // should not happen
        }

        trackButtonPressed(oldScreenName, screenModel, "continue", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackOfferOpened(String oldScreenName, String screenModel, Activity activity) {
        final JSONObject event = new JSONObject();
        try {
            event.put("current", normalizeSource(oldScreenName));
            event.put("source", normalizeSource(screenModel));
            // pendingNextView is used only once and cleared, so a second call with no new skip in
            // between sends "next" as "".
            if (pendingNextView != null) {
                event.put("next", pendingNextView);
                pendingNextView = null;
            } else {
                event.put("next", "");
            }
        } catch (JSONException ignored) {
            // should not happen
        }
        eventTracker.track("view_dismiss", event.toString());
    }

    @Override
    public void trackSkipped(String oldScreenName, String screenModel, String newScreenName) {
        // Only stores the normalized next screen name for the next trackOfferOpened call; no event
        // is sent here.
        pendingNextView = normalizeSource(newScreenName);
    }

    @Override
    public void trackLoginStarted(String oldScreenName, String screenModel, Activity activity) {
        // The "store" screen also sends store_display with in_app_loaded always true. The rating
        // popup also sends its displayed event. Any other screen sends only view_display.
        if ("store".equals(oldScreenName)) {
            final JSONObject ja = new JSONObject();
            try {
                ja.put("source", normalizeSource(screenModel));
                ja.put("in_app_loaded", true);
            } catch (JSONException ignored) {

            }
            eventTracker.track("store_display", ja.toString());
        } else
        if ("popup_rating".equals(oldScreenName)) {
            eventTracker.track("custom_rating_popup_displayed", "");
        }
        // This second payload is built and sent as view_display whichever branch ran above.
        final JSONObject ja = new JSONObject();
        try {
            ja.put("current", normalizeSource(oldScreenName));
            ja.put("source", normalizeSource(screenModel));
        } catch (JSONException ignored) {

        }
        eventTracker.track("view_display", ja.toString());
    }

    @Override
    public void trackLoginCompleted(String oldScreenName, String screenModel, LoginProvider loginProvider) {
        String providerName;
        // Names come from the enum's ordinal, so reordering the LoginProvider constants changes
        // the names that are sent. Ordinals above 2 become "acme", and a null provider throws
        // NullPointerException.
        switch (loginProvider.ordinal()) {
            case 0:
                providerName = "apple";
                break;
            case 1:
                providerName = "facebook";
                break;
            case 2:
                providerName = "google";
                break;
            default:
                providerName = "acme";
                break;
        }
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            screenDisplayJsonValue.put("authentication", providerName);
        } catch (JSONException ignored) {
            // should not happen
        }
        trackButtonPressed(oldScreenName, screenModel, "login", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackPatchSynced(String oldScreenName, String screenModel, int numPatches, boolean inAppLoaded) {
        // Slide events embed numPatches + 1 after a leading "0". numPatches 0 gives
        // "010_intro_carousel_display_slide", and numPatches 9 gives "0100_…".
        String eventName = "0" + (numPatches + 1) +"0_intro_carousel_display_slide";
        // inAppLoaded is checked before registration, so a registered user with the in-app product
        // loaded still gets the app-launch event.
        if (inAppLoaded) {
            eventName = "0" + (numPatches + 1) + "0_subscription_slide_app_launch_display";
        } else
        if (subscriptionChecker.isRegistered()) {
            eventName = "0" + (numPatches + 1) + "0_intro_subscription_carousel_display_slide";
        }
        eventTracker.track(eventName, "");
    }

    @Override
    public void trackLoginFailed(String oldScreenName, String screenModel) {
        // Sends the same fixed event whatever the arguments are.
        eventTracker.track("000_intro_carousel_display", "");
    }

    @Override
    public void trackRegistrationStarted(String oldScreenName, String screenModel) {
        // Reports a button press of kind "back" with empty content.
        trackButtonPressed(oldScreenName, screenModel, "back", "");
    }

    @Override
    public void trackRegisterFailed(String oldScreenName, String screenModel) {
    }

    @Override
    public void trackProviderSelected(String oldScreenName, String screenModel, LoginProvider loginProvider) {
        String providerName;
        // Maps providers the same way as trackLoginCompleted, but reports a "register" button
        // press instead of "login".
        switch (loginProvider.ordinal()) {
            case 0:
                providerName = "apple";
                break;
            case 1:
                providerName = "facebook";
                break;
            case 2:
                providerName = "google";
                break;
            default:
                providerName = "acme";
                break;
        }
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            screenDisplayJsonValue.put("authentication", providerName);
        } catch (JSONException ignored) {
            // should not happen
        }
        trackButtonPressed(oldScreenName, screenModel, "register", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackBuyStarted(String oldScreenName, String screenModel, Activity activity, InAppProduct localizedProduct) {
        String eventValue;

        final String normalizedScreenName = normalizeSource(oldScreenName);
        try {
            final JSONObject screenDisplayJsonValue = new JSONObject();
            screenDisplayJsonValue.put("source", normalizedScreenName);
            // org.json's put with a null value removes the key, so user_click_buy carries only
            // source and price.
            screenDisplayJsonValue.put("productId", null);
            screenDisplayJsonValue.put("currencyCode", null);
            screenDisplayJsonValue.put("price", 0f);
            eventValue = screenDisplayJsonValue.toString();
        } catch (JSONException je) {
            LoggerHolder.instance.error("SolleVikUtils", "clickBuyEventValue failed", je);
            // If building the JSON fails, the error is logged and the click event is still sent,
            // with "error" as its value.
            eventValue = "error";
        }
        eventTracker.track("user_click_buy", eventValue);

        // A second, snake_case payload goes out as a "buy" button press; again only its price key
        // survives the null puts.
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            screenDisplayJsonValue.put("product_id", null);
            screenDisplayJsonValue.put("currency_code", null);
            screenDisplayJsonValue.put("price", 0f);
        } catch (JSONException ignored) {
            // should not happen
        }
        trackButtonPressed(oldScreenName, screenModel, "buy", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackPurchaseFailed(String oldScreenName, String screenModel, String termsUrl) {
        // For the rating popup, the rating ok-click event is sent before the open_url button press
        // that carries the URL.
        if ("popup_rating".equals(oldScreenName)) {
            eventTracker.track("custom_rating_popup_click_ok", "");
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("url", termsUrl);
        } catch (JSONException ignored) {
            // should not happen
        }
        trackButtonPressed(oldScreenName, screenModel, "open_url", json.toString());
    }

    @Override
    public void trackOnBoardingCompleted(
            String oldScreenName,
            String screenModel,
            int numPatches,
            boolean inAppLoaded,
            OnBoardingEvent onBoardingEvent,
            String termsUrl) {
        String eventName;
        String eventValue;
        // Cases are checked in order: a completed buy, then inAppLoaded, then the carousel close.
        // numPatches 1 produces names beginning "021_".
        if (onBoardingEvent == OnBoardingEvent.ON_BOARDING_BUY_COMPLETED) {
            eventName = "0" + (numPatches + 1) + "1_subscription_slide_app_launch_dismiss";
            eventValue = AppHelpers.dismissEventValue("BUY_COMPLETED", termsUrl);
        } else
        if (inAppLoaded) {
            eventName = "0" + (numPatches + 1) + "1_subscription_slide_app_launch_dismiss";
            eventValue = AppHelpers.dismissEventValue("CLOSE_BUTTON", "");
        } else {
            // A registered user gets the "subscribed" variant only when the event is not a
            // completed premium-pass offer; otherwise the plain carousel-close name is used.
            boolean premiumPass = (onBoardingEvent == OnBoardingEvent.ON_BOARDING_OFFER_PREMIUM_PASS_COMPLETED);
            if (subscriptionChecker.isRegistered() && !premiumPass) {
                eventName = "0" + (numPatches + 1) + "1_last_carousel_slide_subscribed_on_boarding_close_to_main_interface";
            } else {
                eventName = "0" + (numPatches + 1) + "1_last_carousel_slide_close_to_main_interface";
            }
            eventValue = "";
        }

        eventTracker.track(eventName, eventValue);
    }

    @Override
    public void trackOnBoardingAction(
            String oldScreenName,
            String screenModel,
            ScreenEvent screenEvent,
            String data) {
        String eventName;
        // Events other than a completed buy or a close-button click send an empty value.
        String eventValue = "";
        if (screenEvent == ScreenEvent.BUY_COMPLETED) {
            eventValue = AppHelpers.dismissEventValue("BUY_COMPLETED", data);
        } else
        if (screenEvent == ScreenEvent.CLOSE_BUTTON_CLICKED) {
            eventValue = AppHelpers.dismissEventValue("CLOSE_BUTTON", "");
        }

        // The event name uses the raw screen name without normalizeSource, so "on_boarding" yields
        // "on_boarding_dismiss".
        eventName = oldScreenName + "_dismiss";
        eventTracker.track(eventName, eventValue);
    }

    @Override
    public void trackOfferShown(String oldScreenName, String screenModel, String textModelName) {
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            // Reports an "open_view" button press whose content names the normalized next screen.
            screenDisplayJsonValue.put("next", normalizeSource(textModelName));
        } catch (JSONException ignored) {
            // should not happen
        }

        trackButtonPressed(oldScreenName, screenModel, "open_view", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackClose(String oldScreenName, String screenModel) {
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            // Always reports a "register" button press with the authentication fixed to "acme".
            screenDisplayJsonValue.put("authentication", "acme");
        } catch (JSONException ignored) {
            // should not happen
        }
        trackButtonPressed(oldScreenName, screenModel, "register", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackReturnToApp(String oldScreenName, String screenModel) {
        // Reports a button press of kind "offer_premium_pass" with empty content.
        trackButtonPressed(oldScreenName, screenModel, "offer_premium_pass", "");
    }

    @Override
    public void trackSkipPressed(String oldScreenName, String screenModel) {
        final JSONObject screenDisplayJsonValue = new JSONObject();
        try {
            // Always reports a "login" button press with the authentication fixed to "acme".
            screenDisplayJsonValue.put("authentication", "acme");
        } catch (JSONException ignored) {
            // should not happen
        }
        trackButtonPressed(oldScreenName, screenModel, "login", screenDisplayJsonValue.toString());
    }

    @Override
    public void trackError(String oldScreenName, String screenModel, String event) {

    }

    /**
     * jsonValue is stored as a string, so button_content holds escaped JSON text rather than a
     * nested object, and "" when there is no content.
     */
    public final void trackButtonPressed(String oldScreenName, String screenModel, String buttonKind, String jsonValue) {
        final JSONObject ja = new JSONObject();
        try {
            ja.put("source", normalizeSource(screenModel));
            ja.put("current", normalizeSource(oldScreenName));
            ja.put("button_kind", buttonKind);
            ja.put("button_content", jsonValue);
        } catch (JSONException ignored) {

        }
        eventTracker.track("button_pressed", ja.toString());
    }

    /**
     * Only "on_boarding" is renamed; other values, null among them, come back unchanged, and a
     * null source makes put drop that key.
     */
    public final String normalizeSource(String source) {
        return "on_boarding".equals(source) ? "onboarding" : source;
    }
}
