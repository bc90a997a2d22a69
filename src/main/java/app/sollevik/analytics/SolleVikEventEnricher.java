/*
 * Adds a "dynamic_screens" string value to each event being built, but only once the SolleVik
 * manager reports SYNCHRONIZED; before that the builder is left unchanged. The value is a JSON
 * object built from the current patch's purchase data plus a fixed version number. A JSONException
 * is logged and the event goes on without the value. Casts of the manager or the patch are not
 * caught, so a failing cast leaves intercept with an exception.
 */
package app.sollevik.analytics;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import app.onboarding2.DefaultSynchronizer;
import app.onboarding2.InAppPurchaseInfo;
import app.onboarding2.Synchronizer;

import event.logging.LoggerHolder;
import event.tracking.EventData;
import event.tracking.EventInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class SolleVikEventEnricher implements EventInterceptor {

    @Override
    public void intercept(EventData.Builder builder) {
        // The manager must be a DefaultSynchronizer for this cast to succeed.
        final DefaultSynchronizer synchronizer = (DefaultSynchronizer) SolleVik.getManager();
        if (synchronizer.getState() != Synchronizer.SynchronizationState.SYNCHRONIZED) {
            return;
        }

        // Add the current patch and ab-test info to the dynamic_screens value
        try {
            final InAppPurchaseInfo patch = SolleVik.getCurrentPatch();
            final JSONObject json = new JSONObject();
            // The patch's sku, currencyCode and price are written as patch_id, abtest_id and
            // abtest_variation. Each null becomes "", so all three keys are always present.
            final String sku = ((InAppPurchaseInfo.InAppPurchaseData) patch).sku;
            json.put("patch_id", sku != null ? sku : "");
            final String currencyCode = ((InAppPurchaseInfo.InAppPurchaseData) patch).currencyCode;
            json.put("abtest_id", currencyCode != null ? currencyCode : "");
            final String price = ((InAppPurchaseInfo.InAppPurchaseData) patch).price;
            json.put("abtest_variation", price != null ? price : "");
            // The version is fixed at 3 and is not read from the patch.
            json.put("version", 3);
            builder.stringValues.put("dynamic_screens", json.toString());
        } catch (JSONException e) {
            LoggerHolder.instance.error("EventInterceptor", "error while intercepting event builder.", e);
        }


    }
}
