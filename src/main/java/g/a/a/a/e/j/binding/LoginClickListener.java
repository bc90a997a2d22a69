/*
 * On click, reports trackSkipPressed for the presenter's app key and screen id, then forwards the
 * action to the presenter's applier; because reporting runs first, an exception from it skips the
 * apply step.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.CountedRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports a login click, then applies its action. */
public class LoginClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final CountedRule action;

    public LoginClickListener(SolleVikPresenter presenter, CountedRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackSkipPressed(presenter.appKey, presenter.screenId);
        presenter.solleVikProvider.apply(action);
    }
}
