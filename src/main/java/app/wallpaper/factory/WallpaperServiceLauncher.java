/*
 * Adapts the app's WallpaperLauncher to wallpaper.ui.WallpaperLauncher. Both launch methods build
 * the same WallpaperContainer from the id and type. They differ only in whether the fragment or
 * the provider's activity goes to the service manager with the request code, and the activity is
 * fetched from the provider at launch time.
 */
package app.wallpaper.factory;

import androidx.fragment.app.Fragment;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import wallpaper.ui.WallpaperContainer;

@SuppressWarnings({"unused", "CanBeFinal"})
public final class WallpaperServiceLauncher implements WallpaperLauncher {
  public final wallpaper.ui.WallpaperLauncher wallpaperServiceManager;

  public WallpaperServiceLauncher(@NotNull wallpaper.ui.WallpaperLauncher wallpaperServiceManager) {
    this.wallpaperServiceManager = wallpaperServiceManager;
  }

  @Override
  public void launchWallpaperForFragment(Fragment fragment, String wallpaperId, WallpaperType type,
      int requestCode) {
    String wallpaperIdWithType = buildWallpaperId(wallpaperId, type);
    WallpaperContainer wallpaperContainer =
        new WallpaperContainer(wallpaperIdWithType, wallpaperId, toType(type));
    wallpaperServiceManager.launchFromFragment(fragment, requestCode, wallpaperContainer);
  }

  @Override
  public void launchWallpaperForActivity(ActivityProvider activityProvider, String wallpaperId,
      WallpaperType type, int requestCode) {
    String wallpaperIdWithType = buildWallpaperId(wallpaperId, type);
    WallpaperContainer wallpaperContainer =
        new WallpaperContainer(wallpaperIdWithType, wallpaperId, toType(type));
    wallpaperServiceManager
        .launchFromActivity(activityProvider.getActivity(), requestCode, wallpaperContainer);
  }

  // Joins the id and the type string with a pipe, for example "abc" and PARALLAX give
  // "abc|WALLPAPER_TYPE_PARALLAX".
  public String buildWallpaperId(String wallpaperId, WallpaperType type) {
    return wallpaperId + '|' + toType(type);
  }

  // Maps each enum constant to the payload string WallpaperLogicFactory switches on; a null type
  // throws NullPointerException at the switch.
  private @NotNull String toType(WallpaperType type) {
    String typeString;
    switch (type) {
      case AUTO_CHANGER:
        typeString = "WALLPAPER_TYPE_AUTO_CHANGER";
        break;
      case PARALLAX:
        typeString = "WALLPAPER_TYPE_PARALLAX";
        break;
      case LIVE:
        typeString = "WALLPAPER_TYPE_LIVE";
        break;
      case INTERACTIVE:
        typeString = "WALLPAPER_TYPE_INTERACTIVE";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return typeString;
  }
}
