/*
 * Binds a purchase click to a rule. On click, the action's name is used as a sku and looked up
 * through the presenter. The purchase start is reported with the presenter's activity, and the
 * action is then forwarded to the presenter's applier.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.GroupRule;
import app.ui.inflate.DebouncedClickListener;
import app.onboarding2.InAppProduct;

/** Reports a buy click for the action's sku, then applies its action. */
public class BuyClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final GroupRule action;

    public BuyClickListener(SolleVikPresenter presenter, GroupRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        String sku = action.name;
        InAppProduct inAppProduct = presenter.productLookup.findProduct(sku);
        // An unknown sku throws before anything is reported or applied, so a missing product stops
        // the click entirely.
        if (inAppProduct == null) {
            throw new IllegalStateException("Not found in app or subscription. Sku: " + sku);
        }
        presenter.billingManager.trackBuyStarted(presenter.appKey, presenter.screenId,
                presenter.activity, inAppProduct);
        presenter.solleVikProvider.apply(action);
    }
}
