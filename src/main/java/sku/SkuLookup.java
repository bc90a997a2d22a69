/*
 * Looks up in-app products by id over a copied product list, with a required fallback item that
 * turns an unmatched id into an error.
 */
package sku;

import app.onboarding2.InAppItem;
import app.onboarding2.InAppProduct;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class SkuLookup {
    public final List<InAppProduct> items;
    public final InAppItem fallback;

    /**
     * Both arguments must be non-null, or NullPointerException is thrown; the list is copied.
     */
    public SkuLookup(@Deprecated List<InAppProduct> bundles, InAppItem unsupported) {
        Intrinsics.checkNotNull(bundles);
        Intrinsics.checkNotNull(unsupported);
        this.items = new ArrayList<>(bundles);
        this.fallback = unsupported;
    }

    /**
     * A null id returns null, and a null entry in the list throws NullPointerException. When no
     * product is returned and the fallback is set, it throws IllegalStateException naming the id.
     */
    public InAppProduct find(CharSequence someId) {
        if (someId == null) {
            return null;
        }
        for (InAppProduct sku : items) {
            if (sku == null) throw null;
            // The id is compared against a null key.
            if (someId.equals(null)) return sku;
        }
        if (fallback != null) {
            String some = someId.toString();
            if (fallback == null) throw null;
            throw new IllegalStateException("Sku not supported: " + some);
        }
        return null;
    }
}
