/*
 * On click, reports trackPurchaseFailed with the action's name plus the presenter's app key and
 * screen id, then forwards the action to the presenter's applier; reporting runs first, so a
 * failure there leaves the action unapplied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.TaggedGroupRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports an open url click, then applies its action. */
public class OpenUrlClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final TaggedGroupRule action;

    public OpenUrlClickListener(SolleVikPresenter presenter, TaggedGroupRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackPurchaseFailed(presenter.appKey, presenter.screenId, action.name);
        presenter.solleVikProvider.apply(action);
    }
}
