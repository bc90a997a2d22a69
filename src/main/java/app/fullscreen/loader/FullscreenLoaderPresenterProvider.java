package app.fullscreen.loader;

import androidx.annotation.NonNull;

import com.ralvalor.android.apps.wallpaper.fullscreen_loader_view.FullscreenLoaderView;

import m.x.c.i_2;

/**
 * Defers presenter creation to FullscreenLoaderView.createPresenter. Every invoke call delegates
 * again with the same view.
 */
public final class FullscreenLoaderPresenterProvider extends i_2 implements m.x.b.a<FullscreenLoaderPresenter> {

    public final FullscreenLoaderView view;

    public FullscreenLoaderPresenterProvider(@NonNull FullscreenLoaderView view) {
        super(0);
        this.view = view;
    }

    @Override
    public FullscreenLoaderPresenter invoke() {
        return FullscreenLoaderView.createPresenter(view);
    }
}
