/*
 * Starts the wallpaper flow from a Fragment or an Activity with a request code and a container.
 * WallpaperLauncherImpl implements it.
 */
package wallpaper.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface WallpaperLauncher {

    void launchFromFragment(Fragment fragment, int i, WallpaperContainer wallpaperContainer);

    void launchFromActivity(Activity activity, int i, WallpaperContainer wallpaperContainer);
}
