package app.onboarding.view;

import android.view.View;

import app.ui.inflate.DebouncedClickListener;
import app.screen.rules.StaticRule;

/**
 * Bound to one StaticRule; each debounced click hands that rule back through the presenter's
 * solleVikProvider.
 */
public class OnBoardingClickListener extends DebouncedClickListener {

    public final OnBoardingPagePresenter presenter;
    public final StaticRule rule;

    public OnBoardingClickListener(final OnBoardingPagePresenter presenter, final StaticRule rule) {

        this.presenter = presenter;
        this.rule = rule;
    }

    @Override
    public void onDebouncedClick(final View v) {
        this.presenter.solleVikProvider.apply(rule);
    }
}
