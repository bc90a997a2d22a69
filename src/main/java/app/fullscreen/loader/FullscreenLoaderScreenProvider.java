/*
 * A zero-argument Kotlin function object that builds a screen for the given view through
 * FullscreenLoaderView.createScreen on each invoke.
 */
package app.fullscreen.loader;

import androidx.annotation.NonNull;

import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;

import kotlin.jvm.internal.Lambda;

public final class FullscreenLoaderScreenProvider extends Lambda<FullscreenLoaderViewScreen> implements kotlin.jvm.functions.Function0<FullscreenLoaderViewScreen> {

    public final FullscreenLoaderView view;

    public FullscreenLoaderScreenProvider(@NonNull FullscreenLoaderView view) {
        // super(0) gives the lambda arity zero, which matches Function0.
        super(0);
        this.view = view;
    }

    @Override
    public FullscreenLoaderViewScreen invoke() {
        return FullscreenLoaderView.createScreen(view);
    }
}
