/*
 * Kotlin lazy initializer for the live view's presenter; the lazy delegate calls invoke once and
 * keeps the result.
 */
package app.livewallpaper.view;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda<LiveWallpaperPresenter> implements kotlin.jvm.functions.Function0<LiveWallpaperPresenter> {
    public final LiveWallpaperView view;

    public PresenterFactory(LiveWallpaperView view) {
        super(0);
        this.view = view;
    }

    @Override
    public LiveWallpaperPresenter invoke() {
        return LiveWallpaperView.createPresenter(view);
    }
}
