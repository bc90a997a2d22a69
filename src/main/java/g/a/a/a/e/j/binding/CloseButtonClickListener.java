/*
 * On click, reports trackScreenOpened for the presenter's app key and screen id, sets the action's
 * kind, then forwards the action to the presenter's applier.
 */
package g.a.a.a.e.j.binding;

import android.view.View;

import app.screen.rules.TypedRule;
import app.ui.inflate.DebouncedClickListener;
import app.onboarding2.OnboardingAnalytics;

/** Reports a close button click, marks the action as closed by button, then applies it. */
public class CloseButtonClickListener extends DebouncedClickListener {
    public final SolleVikPresenter presenter;
    public final TypedRule action;

    public CloseButtonClickListener(SolleVikPresenter presenter, TypedRule action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.billingManager.trackScreenOpened(presenter.appKey, presenter.screenId);
        // The kind is written into the shared action object before apply runs, so the applier sees
        // it and it stays set after this click.
        action.kind = OnboardingAnalytics.ScreenEvent.CLOSE_BUTTON_CLICKED;
        presenter.solleVikProvider.apply(action);
    }
}
