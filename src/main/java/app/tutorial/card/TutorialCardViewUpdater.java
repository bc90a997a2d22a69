/*
 * Maps each TutorialView setter onto one child of a TutorialCardView: icon, title, subtitle and
 * card container. TutorialPresenterImpl calls all four setters on every update.
 */
package app.tutorial.card;

import android.view.View;

import com.ralvalor.android.apps.wallpaper.tutorial_card_view.TutorialCardView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the {@link TutorialView} calls to a {@link TutorialCardView}.
 */
public final class TutorialCardViewUpdater implements TutorialView {

    public final TutorialCardView view;

    @Override
    public void setImageResource(int resId) {
        this.view.wallpaperTypeIcon.setImageResource(resId);
    }

    @Override
    public void setTitle(String text) {
        // Null text fails Kotlin's parameter check before the view is touched.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        this.view.titleView.setText(text);
    }

    @Override
    public void setSubtitle(String text) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        this.view.subtitleView.setText(text);
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden card takes no layout space.
        this.view.cardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TutorialCardViewUpdater(TutorialCardView view) {
        this.view = view;
    }
}
