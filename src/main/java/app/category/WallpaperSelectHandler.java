/*
 * Adapter click listener that hands the clicked wallpaper to the activity's presenter, looked up
 * on each click rather than stored. In CategoryPresenterImpl, that presenter logs the wallpaper
 * and opens it.
 */
package app.category;

import androidx.annotation.NonNull;

import app.wallpaper.model.Wallpaper;

import com.ralvalor.android.apps.wallpaper.category.CategoryActivity;

public final class WallpaperSelectHandler implements WallpaperAdapter.OnWallpaperClickListener {

    @NonNull
    public final CategoryActivity activity;

    public WallpaperSelectHandler(@NonNull CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperClick(@NonNull Wallpaper wallpaper) {
        activity.getPresenter().onWallpaperSelected(wallpaper);
    }
}
