/*
 * Per-item click handler that forwards its bound wallpaper to the adapter's click listener. The
 * listener is read at click time, so one set on the adapter later is still used.
 */
package app.category;

import android.view.View;

import app.wallpaper.model.Wallpaper;

public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperAdapter presenter;
    public final Wallpaper wallpaper;

    public WallpaperClickListener(WallpaperAdapter presenter, Wallpaper wallpaper) {
        this.presenter = presenter;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {
        presenter.listener.onWallpaperClick(this.wallpaper);
    }
}
