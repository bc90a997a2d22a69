/*
 * Overrides the parent's text with a SubscriptionInApp{...} form that adds free-trial days and
 * period entries. It reads no fields either, so the output never changes and ends with a trailing
 * space.
 */
package app.onboarding2;

public class SubscriptionInAppProduct extends InAppProduct {

    @Override
    public String toString() {

        return "SubscriptionInApp{" +
                "sku='" + null + '\'' +
                ", currencyCode='" + null + '\'' +
                ", priceFloat='" + 0.0 + '\'' +
                ", priceWithCurrencyToDisplay='" + null + '\'' +
                ", numberDaysFreeTrial=" + 0 +
                ", subscriptionPeriodToDisplay='" + null + '\'' +
                "} ";
    }
}
