/*
 * Resolves string resource ids for TutorialPresenterImpl through the Context of the wrapped
 * TutorialCardView, so the presenter picks texts without holding a Context.
 */
package app.tutorial.card;

import com.ralvalor.android.apps.wallpaper.tutorial_card_view.TutorialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStringProvider implements TutorialPresenterImpl.StringProvider {
    public final TutorialCardView view;

    public ResourceStringProvider(TutorialCardView view) {
        this.view = view;
    }

    @Override
    public String getString(int stringRes) {
        String string = this.view.getContext().getString(stringRes);
        // Kotlin's check throws if the platform returns null, so a null string never reaches the
        // view.
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(stringRes)");
        return string;
    }
}
