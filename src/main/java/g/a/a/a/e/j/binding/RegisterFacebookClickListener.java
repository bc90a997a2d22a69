/*
 * On click, reports trackProviderSelected with the Facebook provider for the presenter's app key
 * and screen id, then forwards the action to the presenter's applier; the report comes first, so
 * an exception there keeps the action from being applied.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.ToggleRule;
import app.ui.inflate.DebouncedClickListener;
import app.onboarding2.LoginProvider;

/** Reports a Facebook register click, then applies its action. */
public class RegisterFacebookClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final ToggleRule action;

    public RegisterFacebookClickListener(SolleVikPresenter presenter, ToggleRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackProviderSelected(presenter.appKey, presenter.screenId,
                LoginProvider.FACEBOOK);
        presenter.solleVikProvider.apply(action);
    }
}
