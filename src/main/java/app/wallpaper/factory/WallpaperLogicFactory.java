/*
 * Builds the view for a WallpaperContainer and wraps its WallpaperLogic in a WallpaperView2. The
 * container's id is compared with the default container's id first, and on a match a fixed
 * interactive wallpaper is shown whatever the payload is. Otherwise the payload string picks the
 * view type, using the same WALLPAPER_TYPE_ strings that WallpaperServiceLauncher.toType produces,
 * and each chosen view is given the container's id before its logic is taken.
 */
package app.wallpaper.factory;

import android.content.Context;

import app.livewallpaper.router.WallpaperViewsContainer;
import app.livewallpaper.view.LiveWallpaperView;
import g.a.a.b.a.parallax.ParallaxWallpaperView;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive.InteractiveWallpaperView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import wallpaper.ui.WallpaperContainer;
import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperView2;
import wallpaper.ui.WallpaperViewFactory;

@SuppressWarnings("unused")
public final class WallpaperLogicFactory implements WallpaperViewFactory {

  public final Context context;

  public WallpaperLogicFactory(@NotNull Context context) {
    this.context = context;
  }

  @SuppressWarnings("CheckResult")
  @NotNull @Override
  public WallpaperView2 createView(@NotNull WallpaperContainer wallpaperContainer) {
    WallpaperLogic wallpaperLogic;

    String wallpaperId = wallpaperContainer.wallpaperId;
    // Intrinsics.areEqual compares null-safely, so a null id goes to the payload branch unless the
    // default id is null too.
    if (Intrinsics.areEqual(wallpaperId, WallpaperContainer.defaultContainer.wallpaperId)) {
      InteractiveWallpaperView interactiveWallpaperView = new InteractiveWallpaperView(context, null, 0, 6);
      interactiveWallpaperView.loadWallpaper("interactive-flowers-1",
          WallpaperContentPlacement.FULLSCREEN);
      wallpaperLogic = interactiveWallpaperView.getWallpaperLogic();
    } else {
      String type = wallpaperContainer.payload;
      // A null payload throws NullPointerException here rather than reaching the switch.
      if (type == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      switch (type) {
        case "WALLPAPER_TYPE_AUTO_CHANGER":
          // The auto-changer case ignores wallpaperId and takes the binder of a new
          // WallpaperViewsContainer as the logic.
          wallpaperLogic = new WallpaperViewsContainer(context).binder;
          break;
        case "WALLPAPER_TYPE_PARALLAX":
          ParallaxWallpaperView parallaxWallpaperView = new ParallaxWallpaperView(context, null, 0, 6);
          parallaxWallpaperView.setWallpaperId(wallpaperId);
          wallpaperLogic = parallaxWallpaperView.getWallpaperLogic();
          break;
        case "WALLPAPER_TYPE_LIVE":
          LiveWallpaperView liveWallpaperView = new LiveWallpaperView(context, null, 0, 6);
          liveWallpaperView.setWallpaperId(wallpaperId);
          wallpaperLogic = liveWallpaperView.getWallpaperLogic();
          break;
        case "WALLPAPER_TYPE_INTERACTIVE":
          InteractiveWallpaperView interactiveWallpaperView1 = new InteractiveWallpaperView(context, null, 0, 6);
          interactiveWallpaperView1.loadWallpaper(wallpaperId, WallpaperContentPlacement.FULLSCREEN);
          wallpaperLogic = interactiveWallpaperView1.getWallpaperLogic();
          break;
        // Matching is exact and case-sensitive, so for example "wallpaper_type_live" throws
        // "Unknown type: wallpaper_type_live".
        default:
          throw new IllegalStateException("Unknown type: " + type);
      }
    }
    // The returned view keeps the original container alongside the chosen logic.
    return new WallpaperView2(wallpaperContainer, wallpaperLogic);
  }
}
