/*
 * On click, reports trackClose for the presenter's app key and screen id, the same report the
 * plain register listener makes, then forwards the action to the presenter's applier; reporting
 * runs before applying.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.LimitRule;
import app.ui.inflate.DebouncedClickListener;

/** Reports a register-without-password click, then applies its action. */
public class RegisterWithoutPasswordClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final LimitRule action;

    public RegisterWithoutPasswordClickListener(SolleVikPresenter presenter, LimitRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackClose(presenter.appKey, presenter.screenId);
        presenter.solleVikProvider.apply(action);
    }
}
