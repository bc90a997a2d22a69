/*
 * On click, reports trackClose for the presenter's app key and screen id, then forwards the action
 * to the presenter's applier; because reporting runs first, an exception from it skips the apply
 * step.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.RangeRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports a register click, then applies its action. */
public class RegisterClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final RangeRule action;

    public RegisterClickListener(SolleVikPresenter presenter, RangeRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackClose(presenter.appKey, presenter.screenId);
        presenter.solleVikProvider.apply(action);
    }
}
