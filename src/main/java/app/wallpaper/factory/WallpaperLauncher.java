/*
 * Launch contract for opening a wallpaper by id and type, either from a fragment or from an
 * activity supplied through ActivityProvider, with a request code for the launched result.
 */
package app.wallpaper.factory;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface WallpaperLauncher {
  enum WallpaperType {
    AUTO_CHANGER, PARALLAX, LIVE, INTERACTIVE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
      public Companion() {}
    }
  }

  interface ActivityProvider {
    Activity getActivity();
  }

  void launchWallpaperForFragment(Fragment fragment, String wallpaperId, WallpaperType type,
      int requestCode);

  void launchWallpaperForActivity(ActivityProvider activityProvider,
      String wallpaperId, WallpaperType type, int requestCode);
}
