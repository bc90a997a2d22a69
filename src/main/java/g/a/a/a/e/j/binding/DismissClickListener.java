/*
 * On click, reports trackScreenClosed for the presenter's app key and screen id, then forwards the
 * same action to the presenter's applier; the report runs first, so if it throws the action is not
 * applied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.DefaultRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports a dismiss click, then applies its action. */
public class DismissClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final DefaultRule action;

    public DismissClickListener(SolleVikPresenter presenter, DefaultRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackScreenClosed(presenter.appKey, presenter.screenId);
        presenter.solleVikProvider.apply(action);
    }
}
