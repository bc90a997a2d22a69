package app.livewallpaper.view;

/**
 * Supplies the view's presenter through createPresenter when the delegate asks for it.
 */
public final class PresenterFactory extends m.x.c.i_2 implements m.x.b.a<LiveWallpaperPresenter> {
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
