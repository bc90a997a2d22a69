/*
 * On click, reports trackProviderSelected with the Google provider for the presenter's app key and
 * screen id, then forwards the action to the presenter's applier; the report comes first, so an
 * exception there keeps the action from being applied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.SwitchRule;
import app.ui.inflate.DebouncedClickListener;
import app.onboarding2.LoginProvider;

/** Reports a Google register click, then applies its action. */
public class RegisterGoogleClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final SwitchRule action;

    public RegisterGoogleClickListener(SolleVikPresenter presenter, SwitchRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackProviderSelected(presenter.appKey, presenter.screenId,
                LoginProvider.GOOGLE);
        presenter.solleVikProvider.apply(action);
    }
}
