/*
 * Handles a click on the card by fetching the presenter bound to the wrapped TutorialCardView and
 * calling reset, which in TutorialPresenterImpl marks the current tutorial shown.
 */
package app.tutorial.card;

import android.view.View;

import com.ralvalor.android.apps.wallpaper.tutorial_card_view.TutorialCardView;

public final class TutorialCardClickListener implements View.OnClickListener {
    public final TutorialCardView cardView;

    public TutorialCardClickListener(TutorialCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        TutorialCardView.presenterOf(this.cardView).reset();
    }
}
