/*
 * Zero-argument Kotlin function that builds a presenter for the wrapped card through
 * TutorialCardView.createPresenter each time invoke runs, which suits lazy initialization.
 */
package app.tutorial.card;

import com.ralvalor.android.apps.wallpaper.tutorial_card_view.TutorialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TutorialPresenterFactory extends Lambda<TutorialPresenter> implements Function0<TutorialPresenter> {
    public final TutorialCardView cardView;

    public TutorialPresenterFactory(TutorialCardView cardView) {
        // Arity 0 matches Function0.
        super(0);
        this.cardView = cardView;
    }

    @Override
    public TutorialPresenter invoke() {
        return TutorialCardView.createPresenter(this.cardView);
    }
}
