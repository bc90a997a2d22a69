/*
 * Forwards each ViewPager2 page selection to the wallpaper screen presenter's onPageSelected with
 * the index unchanged. The presenter is looked up from the activity on every call.
 */
package app.wallpaper.screen;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvalor.android.apps.wallpaper.wallpaper_screen.WallpaperScreenActivity;

public final class WallpaperScreenPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final WallpaperScreenActivity activity;

    @Override
    public void onPageSelected(int index) {
        WallpaperScreenActivity.presenterOf(activity).onPageSelected(index);
    }

    public WallpaperScreenPageChangeListener(WallpaperScreenActivity activity) {
        this.activity = activity;
    }
}
