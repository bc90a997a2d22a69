/*
 * toString reads no fields, so every instance renders the same InApp{...} text with null and 0.0
 * values.
 */
package app.onboarding2;

public class InAppProduct {

    @Override
    public String toString()
    {
        return "InApp{" +
                "sku='" + null + '\'' +
                ", currencyCode='" + null + '\'' +
                ", priceFloat='" + 0.0 + '\'' +
                ", priceWithCurrencyToDisplay='" + null + '\'' +
                '}';
    }
}
