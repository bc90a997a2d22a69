/*
 * Initializer passed to LazyKt.lazy in InteractiveWallpaperView. Its invoke builds the presenter
 * through createPresenter, and the lazy delegate caches the first result it returns.
 */
package app.wallpaper.interactive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<app.wallpaper.interactive.InteractiveWallpaperPresenter> implements Function0<app.wallpaper.interactive.InteractiveWallpaperPresenter> {
    public final InteractiveWallpaperView view;

    @Override
    public InteractiveWallpaperPresenter invoke() {
        return InteractiveWallpaperView.createPresenter(view);
    }

    public PresenterFactory(InteractiveWallpaperView view) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.view = view;
    }
}
