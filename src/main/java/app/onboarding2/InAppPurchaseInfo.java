/*
 * Describes an in-app purchase. The constructor takes ten values, requires screenName and
 * freeTrialPeriods to be non-null, and validates the patch index before keeping three values as
 * final fields.
 */
package app.onboarding2;

import kotlin.jvm.internal.Intrinsics;

public interface InAppPurchaseInfo {


    class InAppPurchaseData implements InAppPurchaseInfo {

        public InAppPurchaseData(String screenName,
                          int patchIndex,
                          String sku,
                          String receipt,
                          String currencyIso,
                          String price,
                          String priceFormatted,
                          String priceUnformatted,
                          String subscriptionPeriodFormatted,
                          String freeTrialPeriods) {

            Intrinsics.checkNotNull(screenName);
            Intrinsics.checkNotNull(freeTrialPeriods);

            // -1 marks un-versioned screens. So -1 and 0 pass, while -2 throws
            // IllegalStateException.
            if (patchIndex < -1) {
                throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. " +
                        "patchIndex:" + patchIndex);
            }

            this.sku = sku;
            this.currencyCode = priceUnformatted;
            this.price = subscriptionPeriodFormatted;
        }

        public final String sku;
        public final String currencyCode;
        public final String price;
    }
}
