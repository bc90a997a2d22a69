/*
 * On click, reports trackLoginCompleted with the Facebook provider for the presenter's app key and
 * screen id, then forwards the action to the presenter's applier; the report comes first, so an
 * exception there keeps the action from being applied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.NestedRule;
import app.ui.inflate.DebouncedClickListener;
import app.onboarding2.LoginProvider;

/** Reports a Facebook login click, then applies its action. */
public class LoginFacebookClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final NestedRule action;

    public LoginFacebookClickListener(SolleVikPresenter presenter, NestedRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackLoginCompleted(presenter.appKey, presenter.screenId,
                LoginProvider.FACEBOOK);
        presenter.solleVikProvider.apply(action);
    }
}
