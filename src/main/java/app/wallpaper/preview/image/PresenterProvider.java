/*
 * Supplies the factory that the view's lazy presenter property runs on first access: invoke builds
 * a new presenter for the held view through StaticImportedWallpaperView.createPresenter.
 */
package app.wallpaper.preview.image;

import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda<StaticImportedWallpaperPresenter> implements kotlin.jvm.functions.Function0<StaticImportedWallpaperPresenter> {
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
