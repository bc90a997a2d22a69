/*
 * A zero-argument Kotlin function object that builds a presenter for the given view through
 * FullscreenLoaderView.createPresenter each time it is invoked.
 */
package app.fullscreen.loader;

import androidx.annotation.NonNull;

import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;

import kotlin.jvm.internal.Lambda;

public final class FullscreenLoaderPresenterProvider extends Lambda<FullscreenLoaderPresenter> implements kotlin.jvm.functions.Function0<FullscreenLoaderPresenter> {

    public final FullscreenLoaderView view;

    public FullscreenLoaderPresenterProvider(@NonNull FullscreenLoaderView view) {
        // super(0) gives the lambda arity zero, which matches Function0.
        super(0);
        this.view = view;
    }

    @Override
    public FullscreenLoaderPresenter invoke() {
        return FullscreenLoaderView.createPresenter(view);
    }
}
