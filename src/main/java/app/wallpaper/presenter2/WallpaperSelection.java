/*
 * An immutable pairing of a wallpaper with the view type it is shown in; the constructor throws
 * when either is null, so readers can rely on both fields being set.
 */
package app.wallpaper.presenter2;

import app.wallpaper.model.Wallpaper;

public final class WallpaperSelection {

  public final Wallpaper wallpaper;
  public final WallpaperViewType viewType;

  public WallpaperSelection(Wallpaper wallpaper, WallpaperViewType wallpaperViewType) {
    if (wallpaper == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaper");
      throw null;
    }
    if (wallpaperViewType == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperViewType");
      throw null;
    }
    this.wallpaper = wallpaper;
    this.viewType = wallpaperViewType;
  }
}
