/*
 * Hands the wallpaper screen activity to WallpaperLauncher as a plain Activity; getActivity always
 * returns the activity given to the constructor.
 */
package app.wallpaper.screen;

import android.app.Activity;

import app.wallpaper.factory.WallpaperLauncher;

import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;

public final class WallpaperScreenActivityProvider implements WallpaperLauncher.ActivityProvider {

    public final WallpaperScreenActivity activity;

    @Override
    public Activity getActivity() {
        return activity;
    }

    public WallpaperScreenActivityProvider(WallpaperScreenActivity activity) {
        this.activity = activity;
    }
}
