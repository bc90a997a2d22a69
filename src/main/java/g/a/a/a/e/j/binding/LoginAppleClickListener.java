/*
 * On click, reports trackLoginCompleted with the Apple provider for the presenter's app key and
 * screen id, then forwards the action to the presenter's applier; the report comes first, so an
 * exception there keeps the action from being applied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.ChildrenRule;
import app.ui.inflate.DebouncedClickListener;
import app.onboarding2.LoginProvider;

/** Reports an Apple login click, then applies its action. */
public class LoginAppleClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final ChildrenRule action;

    public LoginAppleClickListener(SolleVikPresenter presenter, ChildrenRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackLoginCompleted(presenter.appKey, presenter.screenId,
                LoginProvider.APPLE);
        presenter.solleVikProvider.apply(action);
    }
}
