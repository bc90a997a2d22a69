package app.wallpaper.preview.image;

import m.x.c.i_2;

/**
 * Supplies the presenter to the view's lazy delegate; each invoke call builds a new presenter for
 * the same view.
 */
public final class PresenterProvider extends i_2 implements m.x.b.a<StaticImportedWallpaperPresenter> {
    public final StaticImportedWallpaperView view;

    @Override
    public StaticImportedWallpaperPresenter invoke() {
        return StaticImportedWallpaperView.createPresenter(this.view);
    }

    public PresenterProvider(StaticImportedWallpaperView staticImportedWallpaperView) {
        super(0);
        this.view = staticImportedWallpaperView;
    }
}
