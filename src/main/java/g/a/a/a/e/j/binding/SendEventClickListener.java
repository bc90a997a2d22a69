/*
 * On click, reports trackOfferShown with the action's tag as the event category, together with the
 * presenter's app key and screen id, then forwards the action to the presenter's applier;
 * reporting runs before applying.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.TaggedRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports the action's event on click, then applies its action. */
public class SendEventClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final TaggedRule action;

    public SendEventClickListener(SolleVikPresenter presenter, TaggedRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        String eventCategory = action.tag;
        presenter.billingManager.trackOfferShown(presenter.appKey, presenter.screenId, eventCategory);
        presenter.solleVikProvider.apply(action);
    }
}
