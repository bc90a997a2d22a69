/*
 * On click, reports trackReturnToApp for the presenter's app key and screen id, then forwards the
 * action to the presenter's applier; reporting runs first, so a failure there leaves the action
 * unapplied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.GroupedRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports a premium pass offer click, then applies its action. */
public class OfferPremiumPassClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final GroupedRule action;

    public OfferPremiumPassClickListener(SolleVikPresenter presenter, GroupedRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackReturnToApp(presenter.appKey, presenter.screenId);
        presenter.solleVikProvider.apply(action);
    }
}
