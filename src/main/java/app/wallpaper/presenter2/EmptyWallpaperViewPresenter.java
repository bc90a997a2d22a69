/*
 * Implements WallpaperViewPresenter with no behaviour: each call returns without effect and no
 * screen is stored, though attach still throws when given a null screen.
 */
package app.wallpaper.presenter2;

public final class EmptyWallpaperViewPresenter implements WallpaperViewPresenter {

  @Override
  public void attach(WallpaperViewScreen screen) {
    if (screen == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "screen");
      throw null;
    }
  }

  @Override
  public void detach() {
  }

  @Override
  public void setWallpaperSelection(WallpaperSelection wallpaperSelection) {
  }

  @Override
  public void setWallpaperId(String wallpaperId) {
  }

  @Override
  public void setPreviewId(String previewId) {
  }
}
